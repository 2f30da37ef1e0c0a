package shared;

import java.io.Serializable;

public class Table implements Serializable {

    private int tableNumber;
    private int noSeats;
    private boolean empty;
    private boolean online;
    private boolean cleaning;
    private int waiter;

    public Table(int id,int tableNo, int noSeats, boolean empty){
        this.tableNumber = tableNo;
        this.noSeats = noSeats;
        this.empty = empty;
        this.online = false;
        this.cleaning = false;
        this.waiter = id;
    }

    public void setOnline(boolean arg){
        this.online = arg;
    }

    public boolean isOnline(){
        return this.online;
    }

    public boolean isEmpty(){
        return this.empty;
    }

    public void setEmpty(boolean arg) {
        this.empty = arg;
        this.cleaning = false;
    }

    public boolean getCleaning() {
        return this.cleaning;
    }

    public void setCleaning(boolean arg){
        this.cleaning = arg;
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
