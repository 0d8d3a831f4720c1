/*
 * Receives log lines, events carrying an extra map, and plain messages from the tracking code;
 * NO_OP discards all three calls.
 */
package tracking;

import java.util.Map;

/**
 * 日志/事件监听器。
 */
public interface TrackingListener {
    void log(String tag, String msg);

    /**
     * extra is a raw Map, so its key and value types are unchecked.
     */
    void onEvent(String eventType, String remark, Map extra);

    void onMessage(String message);

    /**
     * 默认实现：no-op。
     */
    TrackingListener NO_OP = new TrackingListener() {
        @Override
        public void log(String tag, String msg) {
            // no-op
        }

        @Override
        public void onEvent(String eventType, String remark, Map extra) {
            // no-op
        }

        @Override
        public void onMessage(String message) {
            // no-op
        }
    };
}
