package shared;

//Enumeration with the different types of items on order

public enum Type {
    /**
     * Reordering or inserting constants changes their ordinal() values.
     */
    STARTER,
    MAIN,
    PUDDING,
    SIDE,
    JUICE,
    ALCOHOL,
    SOFT

}
