package marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type as part of a module's public API.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface PublicApi {
}
