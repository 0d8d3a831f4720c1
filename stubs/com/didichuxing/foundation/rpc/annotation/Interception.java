// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.rpc.annotation.Interception): interceptor classes (okhttp3.Interceptor, built with a no-argument constructor) applied to every call.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Interception {
    Class<?>[] value();
}
