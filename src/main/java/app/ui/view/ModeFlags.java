/*
 * Declares integer mode constants next to a Mode annotation kept only in source, so the annotation
 * does not exist at runtime.
 */
package app.ui.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModeFlags {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {

    }

    public static final int MODE_SINGLE = 0;
    public static final int MODE_DUAL = 2;

}
