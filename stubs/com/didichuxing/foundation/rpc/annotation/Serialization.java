// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.rpc.annotation.Serialization): the Serializer class that writes the request body.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Serialization {
    Class<? extends com.didichuxing.foundation.io.Serializer> value();
}
