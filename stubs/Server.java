// Stand-in for the restaurant's server, which is another program and not part of this library.
// On UDP port 48842 it answers each "GET_SERVER_ADDR" with "GET_SERVER_ADDR_ACK" to its sender,
// and prints each Command that it receives. Run it under stubs/lan: java -cp target/classes stubs/Server.java
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import shared.Command;

public class Server {

    public static void main(String[] args) throws Exception {
        DatagramSocket socket = new DatagramSocket(48842);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        new ObjectOutputStream(bo).writeObject("GET_SERVER_ADDR_ACK");
        byte[] ack = bo.toByteArray();
        while (true) {
            DatagramPacket packet = new DatagramPacket(new byte[15000], 15000);
            socket.receive(packet);
            Object ob = new ObjectInputStream(new ByteArrayInputStream(packet.getData())).readObject();
            if ("GET_SERVER_ADDR".equals(ob)) {
                socket.send(new DatagramPacket(ack, ack.length, packet.getSocketAddress()));
            } else if (ob instanceof Command) {
                Command command = (Command) ob;
                System.out.println("Order from " + packet.getAddress().getHostAddress() + ":\n" + command + "\nItems: " + command.getOrderSize());
            }
        }
    }
}
