/*
 * Listener receiving dispatched messages with optional text and bytes, plus DownloadTask results.
 */
package app.messaging;

/**
 * 异步状态监听
 */
public interface EventCallback {


    void onMessage(String message, String body, byte[] data, int offset, int length);

    void onSuccess(DownloadTask task);

    void onFailure(DownloadTask task);
}
