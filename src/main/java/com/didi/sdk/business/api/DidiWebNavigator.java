/*
 * Singleton subclass of WebNavigator that adds a registry mapping fragment classes to page-type
 * strings. The registry is a ConcurrentHashMap, so registration and lookup may run on different
 * threads.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web navigator under the name the safety and home parts use: opens urls through
 * {@link WebNavigator}, and tells the page type of the web page fragments registered with it.
 */
public final class DidiWebNavigator extends WebNavigator {
    private static final DidiWebNavigator INSTANCE = new DidiWebNavigator();

    private final Map<Class<?>, String> pageTypes = new ConcurrentHashMap<>();

    private DidiWebNavigator() {
    }

    public static DidiWebNavigator getInstance() {
        return INSTANCE;
    }

    /** Marks fragments of this class as web pages of the given page type. */
    public void registerPage(Class<? extends Fragment> clz, String pageType) {
        // Registering a class again replaces its page type; a null class or null page type makes
        // ConcurrentHashMap throw NullPointerException.
        pageTypes.put(clz, pageType);
    }

    /** The page type of a registered web page fragment, or null for any other fragment. */
    public String pageTypeOf(Fragment fragment) {
        // Lookup uses the exact runtime class, so a subclass of a registered fragment answers null
        // unless it is registered itself.
        return fragment == null ? null : pageTypes.get(fragment.getClass());
    }
}
