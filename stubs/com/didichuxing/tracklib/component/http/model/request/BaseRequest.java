// Stand-in for the outside trajectory-tracking SDK (com.didichuxing.tracklib.component.http.model.request.BaseRequest): a gateway request; subclasses name the remote API and carry its fields.
package com.didichuxing.tracklib.component.http.model.request;

public abstract class BaseRequest {

    /** The gateway API this request calls. */
    public abstract String getApi();
}
