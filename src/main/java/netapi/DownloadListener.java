/*
 * A one-method interface: implementers return the app's id as an int.
 */
package netapi;

/**
 * Gives the new request stack the app's id.
 */
public interface DownloadListener {
    int getId();
}
