/*
 * An annotation on a class, kept in class files but not visible at runtime through reflection.
 * Both elements are required because neither has a default.
 */
package keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Keeps, through shrinking, the methods with these modifiers whose names match the pattern. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KeepMethods {
    int methodModifiers();

    String methodReg();
}
