/*
 * Network request settings, defaulting to 5000 for both timeouts and 10 retries.
 */
package app.route.model;

public class RequestConfig {
    public int connectTimeout;
    public int readTimeout;
    public int retryCount;

    public RequestConfig() {
        this.connectTimeout = 5000;
        this.readTimeout = 5000;
        this.retryCount = 10;
    }
}
