/*
 * Hands out light named preference views that look the application context up on every call
 * instead of holding it. Each Prefs fetches its private SharedPreferences from BusinessContext per
 * read or write. A Prefs made before the context exists therefore starts working once the context
 * is set; until then reads give the default and writes are dropped.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** Named preference stores over the app SharedPreferences. */
public final class PrefsFactory {
    private static final PrefsFactory INSTANCE = new PrefsFactory();

    private PrefsFactory() {
    }

    public static PrefsFactory getInstance() {
        return INSTANCE;
    }

    /** The store of this name; reads before the Application is set see the defaults. */
    public Prefs getPrefs(String name) {
        // A new Prefs on each call, but two with the same name open the same SharedPreferences
        // file.
        return new Prefs(name);
    }

    /** One named store; each write is applied at once. */
    public static final class Prefs {
        private final String name;

        Prefs(String name) {
            this.name = name;
        }

        private SharedPreferences sp() {
            final Context ctx = BusinessContext.getInstance().getAppContext();
            // Null when there is no context yet; every getter and putter treats null as default or
            // no-op.
            return ctx == null ? null : ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public long getLong(String key, long def) {
            final SharedPreferences sp = sp();
            return sp == null ? def : sp.getLong(key, def);
        }

        public String getString(String key, String def) {
            final SharedPreferences sp = sp();
            return sp == null ? def : sp.getString(key, def);
        }

        public void putLong(String key, long value) {
            final SharedPreferences sp = sp();
            if (sp != null) {
                // apply updates memory at once and writes to disk in the background, so the value
                // reads back immediately but may not be on disk yet.
                sp.edit().putLong(key, value).apply();
            }
        }

        public void putString(String key, String value) {
            final SharedPreferences sp = sp();
            if (sp != null) {
                sp.edit().putString(key, value).apply();
            }
        }
    }
}
