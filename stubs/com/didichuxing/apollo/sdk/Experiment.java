// Stand-in for the outside config-toggle SDK's experiment (com.didichuxing.apollo.sdk): reads the
// "params" object of a toggle's experiment JSON, falling back to the caller's default.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class Experiment {

    private final JSONObject json;

    public Experiment(JSONObject json) {
        this.json = json;
    }

    /** The whole experiment object ({"params":{...}}). */
    public JSONObject getJson() {
        return json;
    }

    private Object raw(String key) {
        JSONObject params = json.optJSONObject("params");
        if (params == null || key == null || params.isNull(key)) {
            return null;
        }
        return params.opt(key);
    }

    /** The parameter, converted to the default's type; the default when absent or not convertible. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = raw(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        if (defaultValue instanceof String) {
            return (T) String.valueOf(value);
        }
        Number number = null;
        if (value instanceof Number) {
            number = (Number) value;
        } else if (value instanceof String) {
            try {
                number = Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        if (number != null) {
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(number.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(number.longValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(number.floatValue());
            if (defaultValue instanceof Double) return (T) Double.valueOf(number.doubleValue());
            if (defaultValue instanceof Short) return (T) Short.valueOf(number.shortValue());
        }
        if (defaultValue instanceof Boolean && value instanceof String) {
            return (T) Boolean.valueOf((String) value);
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    public int getValue(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
