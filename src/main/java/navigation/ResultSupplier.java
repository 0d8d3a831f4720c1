/*
 * Supplier-style contract whose one method returns a NavPoint on each call.
 */
package navigation;

public interface ResultSupplier {
    NavPoint get();
}
