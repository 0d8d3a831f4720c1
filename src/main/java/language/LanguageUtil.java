/*
 * Returns the default locale's BCP 47 tag, with hyphens. It reads the locale on every call, so a
 * changed default shows at once.
 */
package language;

import java.util.Locale;

/** The app's language as a tag such as "zh-CN" or "en-US", read from the default locale. */
public final class LanguageUtil {
    private static final LanguageUtil INSTANCE = new LanguageUtil();

    private LanguageUtil() {
    }

    public static LanguageUtil getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
