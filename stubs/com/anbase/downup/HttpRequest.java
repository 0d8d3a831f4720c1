// Stand-in for the outside transfer library's request (com.anbase.downup.HttpRequest): the task being sent
// and the headers added for it.
package com.anbase.downup;

import com.anbase.downup.trans.TransTask;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    private final TransTask task;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest(TransTask task) {
        this.task = task;
    }

    public TransTask getTask() {
        return task;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
