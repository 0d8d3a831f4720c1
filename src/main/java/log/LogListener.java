/*
 * Receives log lines tagged with one of three levels, numbered 1 to 3.
 */
package log;

public interface LogListener {

    /*
    日志级别
     */
    int levelLow = 1;
    int levelMid = 2;
    int levelHigh = 3;

    /*
    日志回调
     */
    void onLog(int level, String log);

}
