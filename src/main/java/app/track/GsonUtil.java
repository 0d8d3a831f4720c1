/*
 * Turns a JSON string into an instance of the given class using Gson.
 */
package app.track;

import com.google.gson.Gson;

public class GsonUtil {

    /**
     * 将Json字符串转化为对应的Class Object
     */
    public static <T> T fromJson(String jsonString, Class<T> cls) {
        // A new Gson instance is built on every call, and nothing is cached between calls.
        Gson gson = new Gson();
        return gson.fromJson(jsonString, cls);
    }
}
