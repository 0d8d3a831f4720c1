// Stand-in for the outside speech-resource SDK's downloader (com.didi.speech.res.download.SpeechResDownloadManager):
// fetches a resource type from the URL set for it (setResUrl) into its file on a worker thread once started,
// and records it in SpeechResSP; a type with no URL is not fetched.
package com.didi.speech.res.download;

import android.content.Context;

import com.didi.speech.res.store.SpeechResSP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SpeechResDownloadManager {

    public static final SpeechResDownloadManager instance = new SpeechResDownloadManager();

    private final Map<String, String[]> urls = new ConcurrentHashMap<>();
    private final Set<String> queued = new LinkedHashSet<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean started;

    private SpeechResDownloadManager() {
    }

    public void init(Context context) {
        SpeechResSP.instance.init(context);
    }

    /** Where a resource type is fetched from, and the version that URL holds. */
    public void setResUrl(String type, String url, String version) {
        urls.put(type, new String[]{url, version});
    }

    public void start() {
        Set<String> pending;
        synchronized (this) {
            started = true;
            pending = new LinkedHashSet<>(queued);
            queued.clear();
        }
        for (String type : pending) {
            download(type);
        }
    }

    public void download(String type) {
        synchronized (this) {
            if (!started) {
                queued.add(type);
                return;
            }
        }
        final String[] source = urls.get(type);
        if (source == null) {
            return;
        }
        executor.execute(() -> fetch(type, source[0], source[1]));
    }

    private void fetch(String type, String url, String version) {
        File target = SpeechResSP.instance.defaultFile(type);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (temp.renameTo(target)) {
                SpeechResSP.instance.save(type, target.getAbsolutePath(), version);
            }
        } catch (IOException e) {
            temp.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
