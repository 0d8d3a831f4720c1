/*
 * Base for list items, where index is a public mutable field that callers set and read directly.
 */
package model;

/** An item that knows its index in its list. */
public class ItemBase {
    public int index;
}
