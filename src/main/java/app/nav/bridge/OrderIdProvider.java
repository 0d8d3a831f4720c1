/*
 * Single-method supplier of an order id string, hiding where it comes from.
 */
package app.nav.bridge;

public interface OrderIdProvider {
    String getOrderId();
}
