// Stand-in for the outside pay SDK (com.kf.universal.base.utils.JsonUtil): reads JSON into a class with Gson; null for bad JSON.
package com.kf.universal.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T objectFromJson(String json, Class<T> clazz) {
        if (json == null || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String jsonFromObject(Object o) {
        return GSON.toJson(o);
    }
}
