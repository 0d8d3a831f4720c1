package keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a constant that names an analytics event; kept through shrinking. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface EventName {
}
