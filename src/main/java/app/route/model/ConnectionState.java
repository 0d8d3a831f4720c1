/*
 * Mutable connection status with public fields; the constructor starts it idle, with no retries
 * and error code -1.
 */
package app.route.model;

public class ConnectionState  {
    public int errorCode;
    public int retryCount;
    public int state;

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_LOST = 2;

    public ConnectionState() {
        this.errorCode = -1;
        this.retryCount = 0;
        this.state = STATE_IDLE;
    }
}
