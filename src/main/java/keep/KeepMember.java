package keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Keeps this member through shrinking. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface KeepMember {
}
