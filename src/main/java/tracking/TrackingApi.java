/*
 * Declares the tracking backend's two asynchronous operations, fetching remote configuration and
 * reporting an event, each of which answers through a Callback2. Request and response types are
 * plain holders with public fields. DEFAULT completes both calls at once on the calling thread
 * with a shared EMPTY response, so its callers always get a non-null result.
 */
package tracking;

/**
 * 埋点 API 抽象。
 *
 * 两个方法均通过回调返回结果。
 */
public interface TrackingApi {

    /**
     * 回调封装。
     */
    interface Callback2<T> {
        void onResult(T response);
    }

    /**
     * 远端配置拉取结果。
     */
    class ConfigResponse {
        /**
         * A single shared instance whose content is null; its fields are public, so a change to
         * them is seen by every holder of EMPTY.
         */
        public static final ConfigResponse EMPTY = new ConfigResponse();

        public String content;
    }

    /**
     * 埋点上报结果。
     */
    class ReportResponse {
        public static final ReportResponse EMPTY = new ReportResponse();

        public int code;
        public String message;
        public String status;

        public int durationMs;

        public int retries;

        public float sampleRate;

        public String eventType;
    }

    /**
     * 拉取配置请求。
     */
    class ConfigRequest {
        public String appKey;
    }

    /**
     * 上报埋点请求。
     */
    class ReportRequest {
        public String eventName;

        public int priority;

        public int batchSize;
    }

    /**
     * 拉取远端配置。
     */
    void fetchConfig(ConfigRequest req, Callback2<ConfigResponse> cb);

    /**
     * 上报事件。
     */
    void report(ReportRequest req, Callback2<ReportResponse> cb);

    /**
     * 默认实现：直接回调空结果。
     */
    TrackingApi DEFAULT = new TrackingApi() {
        @Override
        public void fetchConfig(ConfigRequest req, Callback2<ConfigResponse> cb) {
            // cb must be non-null, as it is called directly.
            cb.onResult(ConfigResponse.EMPTY);
        }

        @Override
        public void report(ReportRequest req, Callback2<ReportResponse> cb) {
            cb.onResult(ReportResponse.EMPTY);
        }
    };
}
