/*
 * Wraps one int value per instance. The static sequence and step fields are shared by all
 * instances, and this class's own methods never read or write them.
 */
package app.route.model;

public class SequenceCounter {
    public static int sequence = 0;
    public static int step = 1;
    public int value;

    public SequenceCounter(int initialValue) {
        this.value = initialValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
