/*
 * Two-level text log output for the relay: plain lines and info lines.
 */
package jf0;

/** Where the relay writes its log lines. */
public interface LogSink {

    void log(String msg);

    void info(String msg);
}
