/*
 * Single-method callback receiving a long plus a byte array, answering with a boolean.
 */
package navigation;

public interface BinaryHandler {
    boolean handle(long value, byte[] data);
}
