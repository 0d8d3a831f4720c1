// Stand-in for the outside native-library loader (com.didi.tools.ultron.loader.SoLoader): loads a native library
// by name from the app's library path (nothing is fetched remotely) and reports the outcome.
package com.didi.tools.ultron.loader;

public final class SoLoader {

    private SoLoader() {
    }

    public static void load(String libName, DownloadListener listener) {
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError | SecurityException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
            return;
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
