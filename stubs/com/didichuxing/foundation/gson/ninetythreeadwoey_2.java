// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.gson, obfuscated name): a Gson
// deserializer of the JSON response body into the callback's type.
package com.didichuxing.foundation.gson;

import java.lang.reflect.Type;

public class ninetythreeadwoey_2<T> extends GsonDeserializer<T> {

    public ninetythreeadwoey_2(Type type) {
        super(type);
    }
}
