/*
 * Keeps a static handle to a "feedback" subfolder of the app cache directory, which is created on
 * init. getCacheDirectory returns null until initCacheDirectory runs with a non-null Context.
 */
package app.feedback;

import android.content.Context;

import java.io.File;

public class CacheDirectory {


    public static File cacheDirectory = null;

    public static void initCacheDirectory(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        cacheDirectory = new File(cacheDir, "feedback");
        ensureDirectory(cacheDirectory);
    }

    public static File getCacheDirectory() {
        return cacheDirectory;
    }

    public static void ensureDirectory(File directory) {
        if (!directory.exists()) directory.mkdirs();
    }
}
