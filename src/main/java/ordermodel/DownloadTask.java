/*
 * The base order type, holding only an order id that is set once at construction and can't change.
 */
package ordermodel;

/** An order the driver serves: its id. */
public class DownloadTask {
    private final String orderId;

    public DownloadTask(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
