// Stand-in for the navigation SDK's HTTP helper (com.didi.hawaii.net.NetUtil): plain HttpURLConnection
// GET and POST that hand back the response body.
package com.didi.hawaii.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetUtil {
    private static final int TIMEOUT_MS = 15000;

    private NetUtil() {
    }

    public static class NetResponse {
        public int statusCode;
        public byte[] bytResponse;
    }

    public static NetResponse doGet(String url) throws IOException {
        return request(url, "GET", null);
    }

    public static NetResponse doPost(String url, byte[] data) throws IOException {
        return request(url, "POST", data);
    }

    /** Null when the server answers with an error status. */
    private static NetResponse request(String url, String method, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            NetResponse response = new NetResponse();
            response.statusCode = code;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buf.write(chunk, 0, n);
                }
                response.bytResponse = buf.toByteArray();
            }
            return response;
        } finally {
            conn.disconnect();
        }
    }
}
