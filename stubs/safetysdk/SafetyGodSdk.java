// Stand-in for the outside safety SDK (safetysdk.SafetyGodSdk): keeps what the host starts it with (location
// provider, service URL, style), its listener and its camera-permission tip; it runs no safety check.
package safetysdk;

import android.content.Context;

import safetyapi.DownloadListener;
import safetyapi.DownloadTask;

public final class SafetyGodSdk {

    private static DownloadTask task;
    private static String url;
    private static int style;
    private static DownloadListener listener;
    private static String tip;

    private SafetyGodSdk() {
    }

    public static void start(Context context, DownloadTask task, String url, int style) {
        SafetyGodSdk.task = task;
        SafetyGodSdk.url = url;
        SafetyGodSdk.style = style;
    }

    public static void setListener(DownloadListener listener) {
        SafetyGodSdk.listener = listener;
    }

    public static void setTip(String tip) {
        SafetyGodSdk.tip = tip;
    }

    public static DownloadTask getTask() {
        return task;
    }

    public static String getUrl() {
        return url;
    }

    public static int getStyle() {
        return style;
    }

    public static DownloadListener getListener() {
        return listener;
    }

    public static String getTip() {
        return tip;
    }
}
