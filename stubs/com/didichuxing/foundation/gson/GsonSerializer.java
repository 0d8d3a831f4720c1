// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.gson.GsonSerializer): writes the
// request body as JSON with Gson.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.Serializer;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class GsonSerializer<T> implements Serializer<T> {

    private final Gson gson = new Gson();

    @Override
    public byte[] serialize(T value) {
        return gson.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
