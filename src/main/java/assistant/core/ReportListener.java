/*
 * Receives reporting callbacks: named events with content, errors with a type code, and upload
 * progress as uploaded and total sizes.
 */
package assistant.core;

public interface ReportListener {
    void onEvent(String eventId, String content);

    void onError(Exception e, int errorType);

    void onProgress(long uploadSize, long totalSize);
}
