/*
 * Carries one message between client and server: an order for a table with its items, running
 * total and status, or, through the no-argument constructor, a command string with a
 * waiter-to-table map and a table list. addItem, removeItem and clearOrder keep items, orderSize
 * and totalPrice in step. sendOrder serialises the whole object and sends it by UDP to the server
 * that ServerAddress finds, so every non-transient field it holds must be serialisable for the
 * send to succeed.
 */
package shared;

import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Command implements Serializable {

    private String command;
    private List<Table> tables;
    private int tableNumber;
    private float totalPrice;
    private String status;
    private String timeOfOrder;
    private List<Item> items;             // Arraylist with items on order
    private HashMap<String, Table> waiters;
    private int orderId = 0;
    private int orderSize;
    private int waiterID;
    private String message;

    public Command(int tableNumber, String timeOfOrder) {
        // Builds an order with an empty item list and status received, while waiters and tables
        // are left null.
        orderId++;
        this.items = new ArrayList<>();
        this.status = "received";
        this.tableNumber = tableNumber;
        this.timeOfOrder = timeOfOrder;
        this.totalPrice = 0;

        this.orderSize = 0;
        this.waiters = null;
        this.tables = null;
    }

    public Command(){
        // Items stay null here, so addItem, removeItem, clearOrder and isEmpty need setItems first
        // on an object built this way.
        this.items = null;
        this.waiters = new HashMap<>();
        this.tables = new ArrayList<>();
    }

    public Command(int tableNo, float totalPrice, String status, String timeOfOrder)
    {
        // Sets only the summary fields, so items, waiters and tables stay null and orderSize stays
        // 0.
        this.tableNumber = tableNo;
        this.totalPrice = totalPrice;
        this.status = status;
        this.timeOfOrder = timeOfOrder;
    }

    public void setCommand(String comm){
        this.command = comm;
    }

    public String getCommand(){
        return this.command;
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }

    public List<Table> getTables() {
        return this.tables;
    }

    public void setTables(List<Table> tables) {
        this.tables = tables;
    }

    public int getTableNumber() {
        return tableNumber;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getTotalPrice() {
        return this.totalPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return this.status;
    }

    public void setTimeOfOrder(String timeOfOrder) {
        this.timeOfOrder = timeOfOrder;
    }

    public String getTimeOfOrder() {
        return this.timeOfOrder;
    }

    public List getItems() { return this.items; }

    public void setItems(List items){
        this.items = items;
    }

    public void setWaiters(HashMap<String, Table> map){
        this.waiters = map;
    }

    public int getOrderSize() {
        return this.orderSize;
    }

    public int getId(){
        return this.orderId;
    }

    public void setID(int id){
        this.orderId = id;
    }

    // Method to add items into the Order
    public void addItem(Item item) {
        this.items.add(item);
        // orderSize and totalPrice are running values, not recomputed, and setItems replaces the
        // list without touching them, so they only match the list when items change through these
        // methods; for example, adding items priced 2.5 and 4.0 gives size 2 and total 6.5.
        this.orderSize++;
        this.totalPrice += item.getPrice();
    }

    // Method to remove an item from the Order
    public void removeItem(Item item) {
        // The guard means size and total only drop when an equal item was present, and remove
        // takes out just the first equal element, so a duplicated item still stays in the list
        // once.
        if(this.items.contains(item)) {
            this.items.remove(item);
            this.orderSize--;
            this.totalPrice -= item.getPrice();
        }
    }

    //Method to clear the order (empty items List)
    public void clearOrder(){
        this.items.clear();
        this.orderSize = 0;
        this.totalPrice = 0;
    }

    // Method to send the order to the server that ServerAddress finds; false when no server is found or the send fails
    public boolean sendOrder() {
        try {
            ServerAddress serverAddress = new ServerAddress();
            String address = serverAddress.getBoradcastAddress();
            if (address == null) {
                return false;
            }
            InetAddress server = InetAddress.getByName(address);
            byte[] data = serverAddress.serialise(this);
            // One datagram to port 48842 carries the whole serialised object, and any exception,
            // including one thrown while serialising, ends in false.
            DatagramSocket socket = new DatagramSocket();
            socket.send(new DatagramPacket(data, data.length, server, 48842));
            socket.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isEmpty(){
        return this.items.isEmpty();
    }

    public void setMessage(String mess){
        this.message = mess;
    }

    public String getMessage(){
        return this.message;
    }

    public int getWaiterID(){
        return this.waiterID;
    }

    public void setWaiterID(int waiterID){
        this.waiterID = waiterID;
    }

    @Override
    public String toString() {
        return "Order ID: " + orderId + "\nTable Number: " + tableNumber + "\nTotal Price: \u00a3" + totalPrice + "\nOrder Status: " + status + "\nTime of Order: " + timeOfOrder;
    }
}
