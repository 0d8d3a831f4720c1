/*
 * Integer log-level constants ordered by severity, from DEBUG 0 up to NONE 4.
 */
package domain.service;

public class LogLevel {
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int WARN = 2;
    public static final int ERROR = 3;
    public static final int NONE = 4;
}
