// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.rpc.annotation.QueryParameter): a query parameter of a declarative RPC method; "" with a map adds every entry.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface QueryParameter {
    String value();
}
