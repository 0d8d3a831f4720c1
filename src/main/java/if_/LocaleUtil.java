/*
 * Turns a locale tag written with hyphens or underscores into a Locale by changing every
 * underscore to a hyphen.
 */
package if_;

import java.util.Locale;

public final class LocaleUtil {
    private LocaleUtil() {
    }

    /** A locale from a tag such as "en-US" or "zh_CN". */
    public static Locale parseLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
