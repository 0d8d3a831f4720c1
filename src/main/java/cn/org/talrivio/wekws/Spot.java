/*
 * Loads two native libraries in sequence through SoLoader. It also declares native methods that
 * set up from a model path, a dictionary path and a keyword, accept byte or short arrays, return a
 * String result and tear down. Library outcomes reach the caller through a listener, while the
 * return value covers only throwables that escape the load call.
 */
package cn.org.talrivio.wekws;

import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.tools.ultron.loader.SoLoader;
import com.didi.tools.ultron.loader.DownloadListener;

import ig.Logger;

import org.jetbrains.annotations.NotNull;

public class Spot {

    /**
     * Loads fsmn_kws_jni, then only after its success tensorflowlite_jni; downloadListener hears
     * a failure of either library, or the second library's success.
     */
    public boolean loadRemote(DownloadListener downloadListener) {
        // Stays true unless a Throwable escapes the calls below; a failure handed to onFailure
        // still returns true.
        boolean isLoadSuccess = true;

        try {
            loadRemote("fsmn_kws_jni", new DownloadListener() {
                @Override
                public void onFailure(@NotNull Throwable error) {
                    // A failure of the first library is logged and reported to
                    // downloadListener.
                    Logger.log("[KWS]", "fsmn_kws_jni.so load failed. " + Log.getStackTraceString(error));
                    downloadListener.onFailure(error);
                }

                @Override
                public void onSuccess() {
                    Logger.log("[KWS]", "fsmn_kws_jni.so load success");
                    // The second load starts only inside the first library's onSuccess, so a
                    // failure of the first library means tensorflowlite_jni is never loaded.
                    loadRemote("tensorflowlite_jni", new DownloadListener() {
                        @Override
                        public void onFailure(@NonNull Throwable error) {
                            Logger.log("[KWS]", "tensorflowlite_jni.so load failed. " + Log.getStackTraceString(error));
                            downloadListener.onFailure(error);
                        }

                        @Override
                        public void onSuccess() {
                            Logger.log("[KWS]", "tensorflowlite_jni.so load success");
                            downloadListener.onSuccess();
                        }
                    });
                }
            });
        } catch (Throwable error) {
            // This also catches a throw from the caller's listener, if the listener runs within
            // this call, and the method then returns false.
            isLoadSuccess = false;
            Logger.log("[KWS]", "tensorflowlite_jni.so/fsmn_kws_jni.so loading exception. " + Log.getStackTraceString(error));
        }

        return isLoadSuccess;
    }

    private static void loadRemote(String libName, DownloadListener downloadListener) {
        // A static overload chosen by its String parameter; the public method shares the name but
        // takes only a listener.
        SoLoader.load(libName, downloadListener);
    }

    public native void init(String modelPath, String dictPath, String keyWord, int resultPostProcess);

    public native void acceptWaveformByte(byte[] data);

    public native void acceptWaveformShort(short[] data);

    public native String getResult();

    public native void destroy();
}
