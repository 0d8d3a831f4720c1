/*
 * The annotation is retained at runtime, so the export names in value can be read through
 * reflection while the app runs.
 */
package bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that the JS bridge exports, under the names given. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeExport {
    String[] value();
}
