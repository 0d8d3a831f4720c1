// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.net.rpc.http.FormSerializer):
// a form serializer, writes a map body as application/x-www-form-urlencoded.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.io.Serializer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class FormSerializer implements Serializer<Object> {

    @Override
    public byte[] serialize(Object value) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } else if (value != null) {
            form.append(value);
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }
}
