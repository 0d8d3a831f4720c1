/*
 * Runtime annotation on a method or its type; unlike RequestSpec its one member has no default, so
 * every use must give it.
 */
package rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Content-Type of a declarative RPC method's request body.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ContentType {
    String contentType();
}
