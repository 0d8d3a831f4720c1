/*
 * Singleton that passes each named store request straight to PrefsFactory, so a name gets whatever
 * Prefs that factory returns for it.
 */
package com.didi.sdk.business.api;

/** The host key-value store: named stores from {@link PrefsFactory}. */
public final class KvStorage {
    private static final KvStorage INSTANCE = new KvStorage();

    private KvStorage() {
    }

    public static KvStorage getInstance() {
        return INSTANCE;
    }

    public PrefsFactory.Prefs getStorage(String name) {
        return PrefsFactory.getInstance().getPrefs(name);
    }
}
