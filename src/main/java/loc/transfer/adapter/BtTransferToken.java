/*
 * Empty final class with no fields or methods.
 */
package loc.transfer.adapter;

public final class BtTransferToken {

}
