// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.io): writes an RPC request body.
// Implementations need a public no-argument constructor; RpcServiceFactory builds them from @Serialization.
package com.didichuxing.foundation.io;

import java.io.IOException;

public interface Serializer<T> {

    byte[] serialize(T value) throws IOException;

    /** The request's Content-Type when the method names none. */
    default String getContentType() {
        return "application/octet-stream";
    }
}
