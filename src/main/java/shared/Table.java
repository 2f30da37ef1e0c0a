/*
 * Holds one table's number, seat count and assigned waiter, plus its empty, online and cleaning
 * flags, and is serialisable so it can travel in a Command's table list.
 */
package shared;

import java.io.Serializable;

public class Table implements Serializable {

    private int tableNumber;
    private int noSeats;
    private boolean empty;
    private boolean online;
    private boolean cleaning;
    private int waiter;

    /**
     * The waiter id comes before the table number, and online and cleaning always start false.
     */
    public Table(int waiterID,int tableNo, int noSeats, boolean empty){
        this.tableNumber = tableNo;
        this.noSeats = noSeats;
        this.empty = empty;
        this.online = false;
        this.cleaning = false;
        this.waiter = waiterID;
    }

    public void setOnline(boolean online){
        this.online = online;
    }

    public boolean isOnline(){
        return this.online;
    }

    public boolean isEmpty(){
        return this.empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        // Setting the empty flag either way also ends cleaning.
        this.cleaning = false;
    }

    public boolean getCleaning() {
        return this.cleaning;
    }

    public void setCleaning(boolean cleaning){
        this.cleaning = cleaning;
    }


    public int getTableNumber() {
        return this.tableNumber;
    }

    public int numberOfSeats() {
        return this.noSeats;
    }
    public int getWaiterID(){
        return this.waiter;
    }
}
