/*
 * Runtime annotation read from an RPC method or its interface; both members are optional, so a use
 * may set either one alone.
 */
package request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The content type and extra headers ("name:value") of an RPC request. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface RequestSpec {
    String contentType() default "";

    String[] headers() default {};
}
