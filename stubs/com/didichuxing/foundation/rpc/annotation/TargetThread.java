// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.rpc.annotation.TargetThread): the thread that the callback is delivered on.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface TargetThread {
    ThreadType value() default ThreadType.MAIN;
}
