// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.rpc.annotation.BodyParameter): a body field of a declarative RPC method; "" puts the argument (an object or a map) as the whole body.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface BodyParameter {
    String value();
}
