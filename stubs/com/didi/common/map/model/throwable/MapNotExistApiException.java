// Stand-in for the map SDK's checked exception (com.didi.common.map.model.throwable.MapNotExistApiException),
// thrown when the current map vendor lacks an API.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
    public MapNotExistApiException() {
    }

    public MapNotExistApiException(String message) {
        super(message);
    }
}
