/*
 * Delivers messages to an EventCallback asynchronously on one dedicated background thread. Every
 * send method funnels into postToListener, which posts a Runnable to the shared static handler.
 * Callbacks therefore run one at a time, in the order posted, and never on the caller's thread.
 * JSON bodies are turned into their string form before posting.
 */
package app.messaging;

import android.os.Handler;
import android.os.HandlerThread;

import logging.Logger;

import org.json.JSONObject;

/**
 * 消息投递机制
 */
public class MessageDispatcher {


    public static Handler handler = null;
    public static final String MESSAGE_POOL_NAME = "EventManagerMessagePool";

    static {
        // Created once when the class loads, and the thread is never quit, so the handler stays
        // usable for the life of the process.
        HandlerThread ownerHandlerThread = new HandlerThread("msg-owner");
        ownerHandlerThread.start();
        handler = new Handler(ownerHandlerThread.getLooper());
    }

    /**
     * 清除Handler中未执行的消息任务
     */
    public static void clear() {
        Logger.log("clean----");
        // A null token matches every pending Runnable and message, so all callbacks posted but not
        // yet run are dropped; one already running is not stopped.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 发送消息
     */
    public static void sendMessage(final EventCallback callback, final String message) {
        sendMessageWithData(callback, message, null);
    }

    /**
     * 带参数的发送消息
     */
    public static void sendMessageWithData(final EventCallback callback, final String message,
                                           final String body) {
        postToListener(callback, message, body, null, 0, 0);
    }

    /**
     * Json格式的消息
     */
    public static void sendJsonMessage(final EventCallback callback, final String message,
                                       final JSONObject body) {
        sendJsonMessageWithBinary(callback, message, body, null, 0, 0);
    }


    public static void sendJsonMessageWithBinary(final EventCallback callback,
                                                 final String message,
                                                 final JSONObject body,
                                                 final byte[] binaryData,
                                                 final int direct,
                                                 final int offset) {
        String jsonString = null;
        if (body != null) {
            jsonString = body.toString();
        }
        // The ints named direct and offset arrive in onMessage as its offset and length
        // parameters.
        postToListener(callback, message, jsonString, binaryData, direct, offset);
    }


    /**
     * 在消息线程中回调监听者
     */
    public static void postToListener(final EventCallback callback, final String message,
                                      final String body, final byte[] binaryData,
                                      final int direct, final int offset) {
        // With a null callback nothing is posted.
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(message, body, binaryData, direct, offset);
            }
        });
    }
}
