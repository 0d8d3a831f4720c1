/*
 * The class has two roles. The instance returned by getInstance has null fields and a zero range,
 * so only showNotification and getSuuid mean anything on it. Every other instance is one block
 * job: run sends a single HTTP Range request, copies the answer to the block's offset in the
 * shared target file, and reports each chunk to the manager and to the progress store. finished
 * becomes true on every outcome, whether success or error.
 */
package download;

import android.content.Context;

import com.xiaoju.speech.download.DownloadError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import notification.NotificationBuilders;
import notification.NotificationCallback;

import store.ProgressStore;

/**
 * Shows the notifications that NotificationDispatcher hands on, and keeps the id of this app
 * session that requests carry as "suuid".
 *
 * As a Runnable made by DownloadManager, it downloads block {@code index} of a file (bytes
 * index*range to (index+1)*range-1) into its place in the target file, resuming after the
 * {@code downloaded} bytes already there. Each chunk is added to the manager's total and saved as
 * this block's progress.
 */
public class DownloadTask implements Runnable {

    private static final String SUUID = UUID.randomUUID().toString();
    private static final DownloadTask INSTANCE = new DownloadTask(null, null, null, null, 0, 0, 0);

    private final DownloadManager manager;
    private final Context context;
    private final String url;
    private final File targetFile;
    private final long range;
    private final int index;
    private long downloaded;
    /**
     * run sets it in finally on the worker thread while other threads read it through isFinished,
     * so it is volatile.
     */
    private volatile boolean finished;

    public DownloadTask(DownloadManager manager, Context context, String url, File targetFile,
                        long downloaded, long range, int index) {
        this.manager = manager;
        this.context = context;
        this.url = url;
        this.targetFile = targetFile;
        this.downloaded = downloaded;
        this.range = range;
        this.index = index;
    }

    public static DownloadTask getInstance() {
        return INSTANCE;
    }

    /** The id of this app session; the same for every call until the process ends. */
    public static String getSuuid() {
        return SUUID;
    }

    /**
     * Hands the builder to the callback, to be shown when there is one; no download URLs go with
     * it.
     */
    public void showNotification(NotificationBuilders.TieredBuilder builder, NotificationCallback callback) {
        if (callback != null) {
            // A null callback drops the call; builder != null tells the callback whether there is
            // anything to show.
            callback.onNotify(builder != null, builder, new ArrayList<>());
        }
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        // Example: range 1000, index 2 and downloaded 300 give start 2300 and end 2999, so only
        // the 700 missing bytes are requested.
        long start = index * range + downloaded;
        long end = (index + 1) * range - 1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
            int code = connection.getResponseCode();
            // Any code but 206 is reported as an HTTP error, including a 200 that carries the
            // whole file, because those bytes would not belong at start.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                manager.onError(new IOException("range " + start + "-" + end + " answered " + code),
                        DownloadError.HTTP_ERROR);
                return;
            }
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(targetFile, "rw")) {
                // Each block task opens its own handle on the one file, and seeking keeps its
                // bytes inside its own region.
                out.seek(start);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    downloaded += len;
                    manager.addBytes(len);
                    saveProgress();
                }
            }
        } catch (IOException e) {
            // Failures while connecting or copying are reported as network errors; chunks already
            // written stay counted and saved.
            manager.onError(e, DownloadError.NET_ERROR);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            finished = true;
        }
    }

    private void saveProgress() {
        ProgressStore store = ProgressStore.getInstance();
        // The map is read, changed and written back under the store's lock, so blocks that finish
        // together do not overwrite each other's entries.
        synchronized (store) {
            Map<Integer, Integer> progress = store.getProgress(context, url);
            progress.put(index, (int) downloaded);
            store.saveProgress(context, url, progress);
        }
    }
}
