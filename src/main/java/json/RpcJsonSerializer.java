/*
 * Serializes any request body object to JSON with one shared Gson instance and returns UTF-8 bytes
 * labelled application/json.
 */
package json;

import com.didichuxing.foundation.io.Serializer;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * Writes an RPC request body as JSON (the body parameters, or the one whole-body object).
 */
public class RpcJsonSerializer implements Serializer<Object> {
    private static final Gson GSON = new Gson();

    @Override
    public byte[] serialize(Object value) {
        // Gson writes a null value as the text null.
        return GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
