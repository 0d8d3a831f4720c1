/*
 * Runtime class annotation naming one service interface, with no default. Services reads only the
 * registration files and never reads this annotation.
 */
package rz;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a provider of the given service interface; looked up through spi.Services.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProvidesService {
    Class<?> value();
}
