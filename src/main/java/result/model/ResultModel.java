/*
 * Mutable holder for a status code, a message and a JSON payload, read through getters and set
 * through setters; the fields are also public.
 */
package result.model;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class ResultModel {
    /**
     * Holds 100 until setStatus runs, while message and payload start as null.
     */
    public int status = 100;
    public String message;
    public JSONObject payload;

    public int getStatus() {
        return status;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public JSONObject getPayload() {
        return payload;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }
}
