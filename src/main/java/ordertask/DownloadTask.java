/*
 * Extends the base order with a travel id and a carpool flag that are fixed at construction, plus
 * an order status that can change.
 */
package ordertask;

/** The order task being served: order id, carpool travel id, whether it is carpool, its status. */
public class DownloadTask extends ordermodel.DownloadTask {
    private final String travelId;
    private final boolean carpool;
    /**
     * Volatile because the status is the only field written after construction, and the task is
     * shared through OrderCenter's current-task slot.
     */
    private volatile int orderStatus;

    public DownloadTask(String orderId, String travelId, boolean carpool, int orderStatus) {
        super(orderId);
        this.travelId = travelId;
        this.carpool = carpool;
        this.orderStatus = orderStatus;
    }

    public String getTravelId() {
        return travelId;
    }

    public boolean isCarpool() {
        return carpool;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
