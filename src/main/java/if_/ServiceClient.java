/*
 * Uploads collected bytes over HTTP with OkHttp and turns the server's JSON answer into a
 * CollectRequest for a ResultCallback. A single instance is made lazily, and only once SdkCore has
 * an application context. Callers that get null can report getErrorCode and getErrorMessage
 * instead. All calls share one OkHttpClient, so cancel stops all of them at once.
 */
package if_;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import re.CollectRequest;
import ye.ResultCallback;

/**
 * The OneSDK's upload engine: posts collected data to the server and reads back the result code
 * and message. There is none until SdkCore has its application context.
 */
public class ServiceClient {
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private static final int ERROR_NOT_INITIALIZED = 100001;
    private static ServiceClient instance;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Returns null until the context exists, then keeps the first instance made after that.
     */
    public static synchronized ServiceClient getInstance() {
        if (instance == null && SdkCore.getAppContext() != null) {
            instance = new ServiceClient();
        }
        return instance;
    }

    /** Why there is no engine. */
    public static int getErrorCode() {
        return ERROR_NOT_INITIALIZED;
    }

    public static String getErrorMessage() {
        return "engine not initialized: no application context";
    }

    /** Stops every upload still running. */
    public void cancel() {
        // Calls cancelled this way end in onFailure, so their callbacks get code -1.
        client.dispatcher().cancelAll();
    }

    /**
     * Posts the bytes to the URL with the sign type in the "sign" header. The answer's "code" and
     * "message" go to the callback; DEFAULT when the code is DEFAULT's.
     */
    public void upload(byte[] bytes, int sign, String url, final ResultCallback callback) {
        Request request = new Request.Builder().url(url).header("sign", String.valueOf(sign))
                .post(RequestBody.create(OCTET, bytes)).build();
        // The callbacks run on OkHttp's worker threads, not on the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure maps to code -1 with the exception's message, or "null" if it
                // has none.
                callback.onResult(new CollectRequest(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A JSON body without "code" gives -1. A body that is not JSON, such as an
                    // HTML error page with status 502, gives a CollectRequest with 502 and the
                    // HTTP reason phrase.
                    JSONObject json = new JSONObject(response.body().string());
                    int code = json.optInt("code", -1);
                    callback.onResult(code == CollectRequest.DEFAULT.code ? CollectRequest.DEFAULT
                            : new CollectRequest(code, json.optString("message")));
                } catch (org.json.JSONException e) {
                    callback.onResult(new CollectRequest(response.code(), response.message()));
                } finally {
                    // Closing in finally frees the connection whether or not parsing worked,
                    // including when reading the body throws.
                    response.close();
                }
            }
        });
    }
}
