/*
 * Two volatile static fields that any thread may set. Each read sees the latest write, but the two
 * fields are not updated together.
 */
package gnss;

/** The driver's current order id and driver state, attached to memory tracking events. */
public final class OrderState {
    public static volatile String orderId;
    public static volatile int driverState;

    private OrderState() {
    }
}
