/*
 * Finds the server on the local network by sending a serialised GET_SERVER_ADDR string over UDP to
 * port 48842 and taking the sender of a GET_SERVER_ADDR_ACK reply as its address.
 * getBoradcastAddress broadcasts first and falls back to bruteForce, which sends to each address
 * in the local range one by one. Both share the socket and receivePacket fields, and receiveAnswer
 * either sets receivePacket or clears it to null. serialise is also used by Command to encode
 * orders.
 */
package shared;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

public class ServerAddress {
    private DatagramSocket socket;
    private DatagramPacket receivePacket;

    public String getBoradcastAddress() {
        try {
            this.socket = new DatagramSocket();
            this.socket.setBroadcast(true);

            // The limited broadcast goes first, then every interface broadcast address found, so
            // all requests are sent before the single wait in receiveAnswer.
            sendToAddress(InetAddress.getByName("255.255.255.255"));

            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();

                for (InterfaceAddress interfaceAddress : interfaceAddresses) {
                    if (interfaceAddress == null) continue;
                    InetAddress broadcast = interfaceAddress.getBroadcast();
                    if (broadcast != null) {
                        sendToAddress(broadcast);
                    }
                }
            }

            if (!receiveAnswer()) {
                String myAddr = InetAddress.getLocalHost().getHostAddress();
                // The slow sweep runs only when the broadcast round brings no acknowledgement
                // within the timeout.
                bruteForce(myAddr);
            }
        } catch (Exception  e) {
            e.printStackTrace();
        }
        // Returns the replying host's address, or null when no acknowledgement arrived or an
        // exception was thrown before one did.
        return this.receivePacket == null ? null : this.receivePacket.getAddress().getHostAddress();
    }

    public String bruteForce(String myAddr) {
        try {
            if (this.socket == null) {
                this.socket = new DatagramSocket();
                this.socket.setBroadcast(true);
            }

            String[] numbers = myAddr.split("\\.");

            for (int j = 0; j < 255; j++) {
                for (int k = 0; k < 255; k++) {
                    InetAddress ipAddr = InetAddress.getByName(numbers[0] + "." + numbers[1] + "." + j + "." + k);
                    sendToAddress(ipAddr);
                }
            }
            receiveAnswer();
        } catch (Exception  e) {
            e.printStackTrace();
        }
        return this.receivePacket == null ? null : this.receivePacket.getAddress().getHostAddress();
    }

    private void sendToAddress(InetAddress ipAddr) throws Exception {
        byte[] requestData = serialise("GET_SERVER_ADDR");
        DatagramPacket sendPacket = new DatagramPacket(requestData, requestData.length, ipAddr, 48842);
        socket.send(sendPacket);
    }

    private Object deserialise(byte[] data) throws Exception {
        ByteArrayInputStream bi = new ByteArrayInputStream(data);
        ObjectInputStream oi = new ObjectInputStream(bi) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Only String descriptors resolve; any other class or proxy in a reply throws,
                // which receiveAnswer treats as no acknowledgement.
                if (!String.class.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in server reply");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Unexpected proxy class in server reply");
            }
        };
        return oi.readObject();
    }

    byte[] serialise(Object ob) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(ob);
        return bo.toByteArray();
    }

    private boolean receiveAnswer() {
        boolean acknowledged = false;
        try {
            // Waits at most 500 ms and reads a single datagram, so a first reply that is not the
            // acknowledgement ends the wait with false even if one follows, and a timeout lands in
            // the catch.
            socket.setSoTimeout(500);

            byte[] receiveData = new byte[15000];
            receivePacket = new DatagramPacket(receiveData,receiveData.length);
            socket.receive(receivePacket);
            if (deserialise(receivePacket.getData()).equals("GET_SERVER_ADDR_ACK")) {
                acknowledged = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an acknowledgement names the server
        if (!acknowledged) {
            this.receivePacket = null;
        }
        return acknowledged;
    }

}
