// Stand-in for the outside transfer library's connection (com.anbase.downup.HttpConnection): the open
// HttpURLConnection of a transfer, its request body stream and its response.
package com.anbase.downup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class HttpConnection {

    private final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    public void disconnect() {
        connection.disconnect();
    }
}
