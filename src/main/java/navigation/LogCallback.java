package navigation;

/**
 * 使用方可实现该接口，用于打印 SDK 内部日志
 * Used to print SDK internal logging
 */
public interface LogCallback {
    /**
     * Levels rise with severity: debug 1, info 2, error 3. onLog receives one of these.
     */
    int levelDebug = 1;
    int levelInfo = 2;
    int levelError = 3;

    /**
     * SDK 会将内部的日志情况回调
     * SDK will callback internal log information
     *
     * @param level   分别为 debug、info、error，代表不同的日志等级
     *                Respectively, the debug, info, ERROR, representing different log levels
     * @param message log 的具体内容
     *                Specific content of log
     */
    void onLog(int level, String message);
}
