/*
 * Holds process-wide settings as public static fields, mostly mutable; limit is fixed at compile
 * time as 10 / 2 = 5, and defaultLevel starts at LogListener.levelLow.
 */
package config;

import log.LogListener;

public class Config {

    public static boolean enabled = true;

    public static int mode = 0x01;
    public static long expireMillis = 24 * 60 * 60 * 1000;
    public static final int maxEntries = 10;
    public static final int limit = (maxEntries / 2);

    public static int threshold = 10;

    public static long dayMillis = 24 * 60 * 60 * 1000L;

    public static int retryLimit = 10;

    public static boolean debugMode = false;

    public static int defaultLevel = LogListener.levelLow;
}
