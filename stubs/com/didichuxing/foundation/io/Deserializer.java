// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.io): reads an RPC response body.
// RpcServiceFactory builds implementations from @Deserialization, with a (java.lang.reflect.Type) constructor
// when there is one (it gets the callback's result type), else with the no-argument constructor.
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

public interface Deserializer<T> {

    T deserialize(InputStream in) throws IOException;
}
