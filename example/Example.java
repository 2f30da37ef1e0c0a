// The library as a waiter's client uses it: takes an order for a table, finds the server and sends it the order.
// Run it under stubs/lan, beside the stand-in server stubs/Server.java (see README.md).
import shared.Command;
import shared.Item;
import shared.ServerAddress;
import shared.Type;

public class Example {

    public static void main(String[] args) {
        Command order = new Command(4, "12:30");
        Item wine = new Item("Wine", 6f, Type.ALCOHOL);
        order.addItem(new Item("Soup", 4.5f, Type.STARTER));
        order.addItem(new Item("Steak", 15f, Type.MAIN));
        order.addItem(wine);
        // Wine is taken off again, so only soup and steak, 19.5 in all, go to the server.
        order.removeItem(wine);
        System.out.println(order);
        System.out.println("Server: " + new ServerAddress().getBoradcastAddress());
        // sendOrder gives false when no server acknowledges the search.
        System.out.println(order.sendOrder() ? "Order sent" : "Order not sent");
    }
}
