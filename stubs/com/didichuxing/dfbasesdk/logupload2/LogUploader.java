// Stand-in for the outside verification base SDK's log uploader (com.didichuxing.dfbasesdk.logupload2.LogUploader):
// queues log records as JSON and posts each batch as a JSON array to its upload URL on flush (or at once
// when autoSave is off); records for another URL go there at once. Nothing is sent while no URL is set.
package com.didichuxing.dfbasesdk.logupload2;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogUploader {

    /** Told how an upload went. */
    public interface Callback {
        void onResult(boolean success, int httpCode);
    }

    private final Context context;
    private final Gson gson = new Gson();
    private final List<String> pending = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile String uploadUrl;
    private volatile boolean autoSave = true;

    public LogUploader(Context context) {
        this.context = context;
    }

    public void setUploadUrl(String url) {
        this.uploadUrl = url;
    }

    public void configure(String url, boolean autoSave) {
        this.uploadUrl = url;
        this.autoSave = autoSave;
    }

    /** Keeps a plain log line; it goes out with the next flush. */
    public synchronized void logMessage(String message) {
        messages.add(message);
    }

    public void upload(Object record) {
        synchronized (this) {
            pending.add(gson.toJson(record));
        }
        if (!autoSave) {
            flush();
        }
    }

    public void uploadTo(Object record, String url, Callback callback) {
        final String body = "[" + gson.toJson(record) + "]";
        executor.execute(() -> post(url, body, callback));
    }

    /** Sends everything queued to the upload URL. */
    public void flush() {
        final String url = uploadUrl;
        final StringBuilder body = new StringBuilder("[");
        synchronized (this) {
            if (url == null || url.isEmpty() || (pending.isEmpty() && messages.isEmpty())) {
                return;
            }
            for (String json : pending) {
                if (body.length() > 1) body.append(',');
                body.append(json);
            }
            for (String message : messages) {
                if (body.length() > 1) body.append(',');
                body.append(gson.toJson(message));
            }
            pending.clear();
            messages.clear();
        }
        body.append(']');
        executor.execute(() -> post(url, body.toString(), null));
    }

    public synchronized int getPendingCount() {
        return pending.size() + messages.size();
    }

    private static void post(String url, String body, Callback callback) {
        int code = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            code = connection.getResponseCode();
        } catch (IOException e) {
            code = -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (callback != null) {
            callback.onResult(code >= 200 && code < 300, code);
        }
    }
}
