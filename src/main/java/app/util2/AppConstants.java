/*
 * Shared numeric and string constants for the util2 package. Time values are in milliseconds:
 * SIX_HOURS_MILLIS is 21,600,000 and ONE_HOUR_MILLIS is 3,600,000, both small enough for the int
 * arithmetic that computes them.
 */
package app.util2;

public class AppConstants {
    public static final int BATCH_SIZE = 2;

    /**
     * Works out to 100,000.
     */
    public static final int MAX_SIZE = 100 * 1000;

    public static final int STATUS_OK = 0;

    public static final String VERSION_CODE = "20";

    public static final long SIX_HOURS_MILLIS = 6 * 60 * 60 * 1000;

    public static final String KEY_TOKEN = "token";
    public static final String KEY_EXPIRE = "expire";
    public static final String KEY_CREATE = "create";
    public static final long ZERO_MILLIS = 0;

    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final long ONE_HOUR_MILLIS = 3600 * 1000;

    public static final long SIX_SECONDS_MILLIS = 6 * 1000;
    
    public static final int RETRY_LIMIT = 3;
    public static final int THREE_ALT = 3;
    
}
