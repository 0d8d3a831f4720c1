/*
 * Runtime class annotation whose value may list several interfaces. Services then shares one
 * instance of the class across all of them.
 */
package spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a provider of the given service interfaces. It is found through {@link Services} once its
 * class name is listed in META-INF/services/&lt;interface name&gt;.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value();

    /**
     * Optional, and Services' lookup never reads it.
     */
    String alias() default "";
}
