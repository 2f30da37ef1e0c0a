package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;

// Broadcasts: runs only under stubs/lan, never on the machine's own network (see pom.xml and README.md)
public class LanTest {

    /**
     * Hands arriving orders from the server thread to the test thread.
     */
    private static final BlockingQueue<Command> received = new LinkedBlockingQueue<>();
    // What the server answers a search with; null: no answer
    private static volatile byte[] answer;

    // Answers as the restaurant's server does, from its own UDP socket on port 48842
    @BeforeClass
    public static void startServer() throws Exception {
        DatagramSocket socket = new DatagramSocket(48842);
        // Built with the library's own serialise so the reply is encoded the way the client
        // expects to decode it.
        answer = new ServerAddress().serialise("GET_SERVER_ADDR_ACK");
        Thread server = new Thread(() -> {
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(new byte[15000], 15000);
                    socket.receive(packet);
                    Object ob = new ObjectInputStream(new ByteArrayInputStream(packet.getData())).readObject();
                    if ("GET_SERVER_ADDR".equals(ob)) {
                        // Read once into a local so a test swapping the field cannot change it
                        // between the null check and the send.
                        byte[] ack = answer;
                        if (ack != null) {
                            socket.send(new DatagramPacket(ack, ack.length, packet.getSocketAddress()));
                        }
                    } else {
                        received.add((Command) ob);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A daemon thread does not keep the JVM alive, so the endless receive loop ends with the
        // test run.
        server.setDaemon(true);
        server.start();
    }

    @Test
    public void findsTheServerByBroadcast() {
        assertEquals("10.1.1.1", new ServerAddress().getBoradcastAddress());
    }

    @Test
    public void findsTheServerByBruteForce() {
        assertEquals("127.0.0.1", new ServerAddress().bruteForce("127.0.0.1"));
    }

    @Test
    public void sendsTheOrderToTheServer() throws Exception {
        Command order = new Command(4, "12:30");
        order.addItem(new Item("Soup", 4.5f, Type.STARTER));
        order.addItem(new Item("Steak", 15f, Type.MAIN));
        assertTrue(order.sendOrder());

        // poll gives null if nothing came within five seconds, which then fails the test.
        Command arrived = received.poll(5, TimeUnit.SECONDS);
        assertEquals(4, arrived.getTableNumber());
        // The total, 4.5 + 15 = 19.5, is read from the copy the server received.
        assertEquals(19.5f, arrived.getTotalPrice(), 0);
        assertEquals(2, arrived.getItems().size());
    }

    @Test
    public void findsNoServerWhenNoneAcknowledges() throws Exception {
        // The acknowledgement is kept and restored in finally so tests that run afterwards still
        // find the server.
        byte[] ack = answer;
        try {
            // No answer, then an answer that is not the acknowledgement
            answer = null;
            assertNull(new ServerAddress().getBoradcastAddress());
            assertFalse(new Command(4, "12:30").sendOrder());
            answer = new ServerAddress().serialise("GET_SERVER_ADDR");
            assertNull(new ServerAddress().getBoradcastAddress());
        } finally {
            answer = ack;
        }
    }
}
