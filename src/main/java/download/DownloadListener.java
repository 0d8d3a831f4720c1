/*
 * Receives byte counts while a download runs, then either success with the path and md5, or an
 * error with its cause.
 */
package download;

import com.xiaoju.speech.download.DownloadError;

/** Told of a ranged download's progress and of its end. */
public interface DownloadListener {

    void onProgress(long total, long downloaded);

    void onSuccess(String path, String md5);

    void onError(Exception e, DownloadError error);
}
