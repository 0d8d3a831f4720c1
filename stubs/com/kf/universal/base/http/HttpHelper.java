// Stand-in for the outside pay SDK (com.kf.universal.base.http.HttpHelper): builds the parameter map of a pay request: the given parameters, then the body's fields (a map's entries, or an object's JSON fields, nested values as JSON text).
package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHelper {

    private final Gson gson = new Gson();

    public Map<String, Object> request(Map<String, String> params, Object body) {
        Map<String, Object> request = new LinkedHashMap<>();
        if (params != null) {
            request.putAll(params);
        }
        if (body instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) body).entrySet()) {
                request.put(String.valueOf(e.getKey()), e.getValue());
            }
        } else if (body != null) {
            JsonElement tree = gson.toJsonTree(body);
            if (tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    request.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        return request;
    }
}
