/*
 * Exercises Command in two ways: as an order whose items, size and total price follow each add,
 * remove and clear, and as a message whose fields survive a round trip through Java object
 * serialisation.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

public class CommandTest {

    @Test
    public void takesAnOrderForATable() {
        Command order = new Command(4, "12:30");
        Item soup = new Item("Soup", 4.5f, Type.STARTER);
        order.addItem(soup);
        order.addItem(new Item("Steak", 15f, Type.MAIN));
        order.addItem(new Item("Wine", 6f, Type.ALCOHOL));
        // Removing the soup leaves steak and wine, so the expected total is 15 + 6 = 21 and the
        // size is 2.
        order.removeItem(soup);
        // An item that is not on the order changes nothing
        order.removeItem(new Item("Cake", 5f, Type.PUDDING));

        assertFalse(order.isEmpty());
        assertEquals(2, order.getOrderSize());
        assertEquals(21f, order.getTotalPrice(), 0);
        // The summary is matched piece by piece with contains, so the order of its lines and any
        // other text in it are left unchecked.
        String summary = order.toString();
        assertTrue(summary, summary.contains("Table Number: 4\n"));
        assertTrue(summary, summary.contains("Total Price: \u00a321.0\n"));
        assertTrue(summary, summary.contains("Order Status: received\n"));
        assertTrue(summary, summary.contains("Time of Order: 12:30"));

        // Clearing must reset the size and the total as well as emptiness.
        order.clearOrder();
        assertTrue(order.isEmpty());
        assertEquals(0, order.getOrderSize());
        assertEquals(0f, order.getTotalPrice(), 0);
    }

    @Test
    public void messageComesBackFromTheStream() throws Exception {
        Command message = new Command();
        message.setCommand("TABLES");
        message.setTables(Arrays.asList(new Table(2, 7, 4, true)));
        HashMap<String, Table> waiters = new HashMap<>();
        waiters.put("Anna", new Table(2, 7, 4, true));
        message.setWaiters(waiters);
        message.setMessage("Table 7 is free");
        message.setWaiterID(2);
        message.setItems(new ArrayList<>(Arrays.asList(new Item("Juice", 2.5f, Type.JUICE))));

        // Writing to bytes and reading back mimics the trip over the network; it also needs
        // Command and everything it holds, tables, waiters and items, to be Serializable, or
        // writeObject throws.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        new ObjectOutputStream(bo).writeObject(message);
        Command read = (Command) new ObjectInputStream(new ByteArrayInputStream(bo.toByteArray())).readObject();

        assertEquals("TABLES", read.getCommand());
        assertEquals(7, read.getTables().get(0).getTableNumber());
        assertEquals("Table 7 is free", read.getMessage());
        assertEquals(2, read.getWaiterID());
        List<Item> items = read.getItems();
        assertEquals(2.5f, items.get(0).getPrice(), 0);
    }
}
