// Stand-in for the outside POI SDK (com.sdk.poibase.model.recsug.RpcRecSug): a suggestion answer and its tracking parameters.
package com.sdk.poibase.model.recsug;

import java.io.Serializable;

public class RpcRecSug implements Serializable {

    /** The tracking parameters of a suggestion answer. */
    public static class TrackParameter implements Serializable {
        public String searchId;
    }
}
