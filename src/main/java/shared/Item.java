/*
 * Holds an item's name, price and type; being Serializable lets it travel inside a serialised
 * Command, as CommandTest shows.
 */
package shared;

import java.io.Serializable;

public class Item implements Serializable {

    private String name;
    private float price;
    private Type type;

    public Item(String name, float price, Type type){
        this.name = name;
        this.price = price;
        this.type = type;
    }

    public float getPrice() {
        return this.price;
    }
}
