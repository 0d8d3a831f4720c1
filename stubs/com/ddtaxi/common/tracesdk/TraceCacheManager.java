// Stand-in for the outside trace SDK's cache (com.ddtaxi.common.tracesdk.TraceCacheManager): trace data kept
// as files under the app's cache directory, one file per cache id.
package com.ddtaxi.common.tracesdk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public final class TraceCacheManager {

    static final String DIR = "trace_cache";

    private TraceCacheManager() {
    }

    private static File file(Context context, String cacheId) {
        return new File(new File(context.getCacheDir(), DIR), cacheId);
    }

    public static synchronized boolean put(Context context, String cacheId, byte[] data) {
        if (context == null || cacheId == null || cacheId.contains("/")) {
            return false;
        }
        File f = file(context, cacheId);
        File dir = f.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized byte[] get(Context context, String cacheId) {
        if (context == null || cacheId == null || cacheId.contains("/")) {
            return null;
        }
        File f = file(context, cacheId);
        try {
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized boolean remove(Context context, String cacheId) {
        if (context == null || cacheId == null || cacheId.contains("/")) {
            return false;
        }
        return file(context, cacheId).delete();
    }
}
