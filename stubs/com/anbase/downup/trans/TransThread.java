// Stand-in for the outside transfer library's worker (com.anbase.downup.trans.TransThread): opens an
// HttpURLConnection to the task's URI (POST for uploads, GET otherwise), lets the subclass add the headers
// and move the data, retries a RetryException up to MAX_RETRIES times, and records the task's end.
package com.anbase.downup.trans;

import android.content.Context;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class TransThread implements Runnable {

    public static final int MAX_RETRIES = 3;

    protected final Context context;
    protected final TransManager manager;
    protected final TransTask task;

    public TransThread(Context context, TransManager manager, TransTask task) {
        this.context = context;
        this.manager = manager;
        this.task = task;
    }

    public abstract void addRequestHeaders(ConnectionInfo connect, HttpRequest httpRequest)
            throws UnsupportedEncodingException;

    public abstract void transferData(State state, ConnectionInfo connect, HttpConnection response)
            throws StopRequestException, IOException, RetryException;

    @Override
    public void run() {
        task.status = TransTask.STATUS_RUNNING;
        State state = new State();
        try {
            while (true) {
                try {
                    runOnce(state);
                    task.status = TransTask.STATUS_SUCCESS;
                    return;
                } catch (RetryException e) {
                    state.retryCount++;
                    if (state.retryCount >= MAX_RETRIES) {
                        throw new StopRequestException(0, "too many retries: " + e.getMessage());
                    }
                }
            }
        } catch (StopRequestException e) {
            task.httpStatus = e.status;
            task.errorMessage = e.getMessage();
            task.status = task.isCanceled() ? TransTask.STATUS_CANCELED : TransTask.STATUS_FAILED;
        } catch (IOException | RuntimeException e) {
            task.errorMessage = String.valueOf(e.getMessage());
            task.status = TransTask.STATUS_FAILED;
            FLog.error("TransManager", "transfer failed for " + task.uri, e);
        } finally {
            if (manager != null) {
                manager.notifyFinished(task);
            }
        }
    }

    private void runOnce(State state) throws IOException, StopRequestException, RetryException {
        checkCanceled();
        ConnectionInfo connect = new ConnectionInfo(new URL(task.uri));
        HttpRequest request = new HttpRequest(task);
        addRequestHeaders(connect, request);
        HttpURLConnection connection = (HttpURLConnection) connect.url.openConnection();
        try {
            connection.setConnectTimeout(connect.connectTimeoutMs);
            connection.setReadTimeout(connect.readTimeoutMs);
            if (task.type == TransTask.TYPE_UPLOAD) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setChunkedStreamingMode(0);
            }
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            transferData(state, connect, new HttpConnection(connection));
        } finally {
            connection.disconnect();
        }
    }

    /** Stops the transfer when its task was canceled. */
    public void checkCanceled() throws StopRequestException {
        if (task.isCanceled()) {
            throw new StopRequestException(0, "canceled");
        }
    }

    public void reportProgress(TransTask task, ConnectionInfo connect) {
        if (manager != null) {
            manager.notifyProgress(task);
        }
    }

    /** The connection's target and timeouts. */
    public static class ConnectionInfo {
        public final URL url;
        public int connectTimeoutMs = 15_000;
        public int readTimeoutMs = 30_000;

        public ConnectionInfo(URL url) {
            this.url = url;
        }
    }

    /** What one run of the transfer has seen. */
    public static class State {
        public boolean gotData;
        public int retryCount;
    }

    /** Ends the transfer with a status. */
    public static class StopRequestException extends Exception {
        public final int status;

        public StopRequestException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Asks for the transfer to be run again. */
    public static class RetryException extends Exception {
        public RetryException(String message) {
            super(message);
        }
    }
}
