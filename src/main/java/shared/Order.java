package shared;

import java.util.ArrayList;
import java.util.List;

// Data class for an order
public class Order {

    /**
     * Static, so it counts every Order built in this process; no instance keeps its own id.
     */
    private static int orderId = 0;
    private List<Item> items;             // Arraylist with items on order
    private int tableNumber;
    private int totalPrice;
    private String status;
    private String timeOfOrder;

    public Order(int tableNumber, String timeOfOrder) {
        orderId++;
        this.items = new ArrayList<Item>();
        this.status = "received";
        this.tableNumber = tableNumber;
        this.timeOfOrder = timeOfOrder;
    }

    // Method to add items into the Order
    public void addItem(Item item) {
        // Unlike Command, adding or removing items keeps no count or total.
        this.items.add(item);
    }

    // Method to remove an item from the Order
    public void removeItem(Item item) {
        if(this.items.contains(item)) {
            this.items.remove(item);
        }
    }

    //Method to clear the order (empty items List)
    public void clearOrder(){
        this.items.clear();
    }

    public void sendOrder() {

    }
}
