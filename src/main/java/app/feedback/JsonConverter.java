/*
 * Converts between org.json trees and plain Java collections in both directions, recursing so
 * nested objects become Maps and nested arrays become Lists, and back again. toList and toMap call
 * each other for nested JSON, and toJsonObject and toJsonArray do the same for Maps and Lists.
 * toJsonString wraps toJsonObject to produce text. Only String, Integer, Long, Float and Double
 * leaves are copied; any other value, such as a Boolean or JSONObject.NULL, is silently left out.
 */
package app.feedback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {
    /**
     * Returns a LinkedList in array order. Elements of unsupported types are skipped, so [1, true,
     * "a"] becomes a list holding only 1 and "a".
     */
    public static List<Object> toList(JSONArray array) {
        List<Object> result = new LinkedList<Object>();
        Object v = null;
        for (int i = 0, size = array.length(); i < size; i++) {
            try {
                v = array.get(i);
                if (v instanceof String) {
                    result.add(v);
                } else if (v instanceof Integer) {
                    result.add(v);
                } else if (v instanceof Long) {
                    result.add(v);
                } else if (v instanceof Float) {
                    result.add(v);
                } else if (v instanceof Double) {
                    result.add(v);
                } else if (v instanceof JSONObject) {
                    result.add(toMap((JSONObject) v));
                } else if (v instanceof JSONArray) {
                    result.add(toList((JSONArray) v));
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Collects into a HashMap, so the key order of the JSON object is not kept. A key whose value
     * cannot be read is dropped, and the loop goes on with the next key.
     */
    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> result = new HashMap<String, Object>();
        Iterator<String> iter = json.keys();
        String key = null;
        Object v = null;
        while (iter.hasNext()) {
            try {
                key = iter.next();
                v = json.get(key);
                if (v instanceof String) {
                    result.put(key, v);
                } else if (v instanceof Integer) {
                    result.put(key, v);
                } else if (v instanceof Long) {
                    result.put(key, v);
                } else if (v instanceof Float) {
                    result.put(key, v);
                } else if (v instanceof Double) {
                    result.put(key, v);
                } else if (v instanceof JSONObject) {
                    result.put(key, toMap((JSONObject) v));
                } else if (v instanceof JSONArray) {
                    result.put(key, toList((JSONArray) v));
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Keeps list order. Null and unsupported elements match no branch and are left out, and each
     * nested Map or List is converted recursively.
     */
    public static JSONArray toJsonArray(List<Object> list) {
        JSONArray result = new JSONArray();
        for (Object v : list) {
            if (v instanceof String) {
                result.put(v);
            } else if (v instanceof Integer) {
                result.put(v);
            } else if (v instanceof Long) {
                result.put(v);
            } else if (v instanceof Float) {
                result.put(v);
            } else if (v instanceof Double) {
                result.put(v);
            } else if (v instanceof Map) {
                result.put(toJsonObject((Map<String, Object>) v));
            } else if (v instanceof List) {
                result.put(toJsonArray((List<Object>) v));
            }
        }
        return result;
    }

    /**
     * Null gives an empty string, and an empty map gives "{}" without building a JSONObject. Any
     * Throwable during conversion also gives an empty string, so callers cannot tell a null input
     * from a failed conversion.
     */
    public static String toJsonString(Map<String, Object> json) {
        if (json == null) {
            return "";
        }
        if (json.size() == 0) {
            return "{}";
        }
        try {
            return toJsonObject(json).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Each entry is put inside its own try, so a failing entry is skipped while the rest are kept.
     * For example, a NaN or infinite Double makes JSONObject.put throw and is dropped this way.
     */
    public static JSONObject toJsonObject(Map<String, Object> json) {
        JSONObject result = new JSONObject();
        Set<String> keySet = json.keySet();
        Object v = null;
        for (String key : keySet) {
            try {
                v = json.get(key);
                if (v instanceof String) {
                    result.put(key, v);
                } else if (v instanceof Integer) {
                    result.put(key, v);
                } else if (v instanceof Long) {
                    result.put(key, v);
                } else if (v instanceof Float) {
                    result.put(key, v);
                } else if (v instanceof Double) {
                    result.put(key, v);
                } else if (v instanceof Map) {
                    result.put(key, toJsonObject((Map<String, Object>) v));
                } else if (v instanceof List) {
                    result.put(key, toJsonArray((List<Object>) v));
                }
            } catch (Exception e) {
            }
        }
        return result;
    }
}
