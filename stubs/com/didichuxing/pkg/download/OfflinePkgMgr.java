// Stand-in for the outside offline-package SDK's lookup (com.didichuxing.pkg.download.OfflinePkgMgr): maps a
// URL to a file of an unpacked offline package registered for the URL's prefix; null when none holds it.
package com.didichuxing.pkg.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OfflinePkgMgr {

    private static final OfflinePkgMgr INSTANCE = new OfflinePkgMgr();

    private final Map<String, File> packages = new ConcurrentHashMap<>();

    private OfflinePkgMgr() {
    }

    public static OfflinePkgMgr getInstance() {
        return INSTANCE;
    }

    /** Registers an unpacked package directory that serves the URLs starting with urlPrefix. */
    public void addPkg(String urlPrefix, File dir) {
        packages.put(urlPrefix, dir);
    }

    public void removePkg(String urlPrefix) {
        packages.remove(urlPrefix);
    }

    /** The package file for the URL (the longest registered prefix wins), or null. */
    public InputStream getPkgOffline(String url) {
        if (url == null) {
            return null;
        }
        String bare = url;
        int cut = bare.indexOf('#');
        if (cut >= 0) bare = bare.substring(0, cut);
        cut = bare.indexOf('?');
        if (cut >= 0) bare = bare.substring(0, cut);
        String best = null;
        for (String prefix : packages.keySet()) {
            if (bare.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        if (best == null) {
            return null;
        }
        String relative = bare.substring(best.length());
        if (relative.contains("..")) {
            return null;
        }
        File file = new File(packages.get(best), relative);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
