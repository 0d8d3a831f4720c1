/*
 * Gives one id per install, checked in three places in order: the cached field, then the app's
 * private preferences file, then a fresh random UUID that is written back. Clearing the app's data
 * removes the stored id, so the next process makes a new one.
 */
package identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelin.driver.app.HHDriverApplication;

import java.util.UUID;

/**
 * The install's own id (oid): made once, then kept in the app's preferences.
 */
public class OidManager {
    private static final OidManager INSTANCE = new OidManager();
    private static final String PREFS = "identity_oid";
    private static final String KEY_OID = "oid";

    private String oid;

    public static OidManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two first calls on different threads cannot each make a UUID. apply
     * writes in the background, but the field already holds the id in the meantime.
     */
    public synchronized String getOid() {
        if (oid == null) {
            SharedPreferences prefs = HHDriverApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            oid = prefs.getString(KEY_OID, null);
            if (oid == null) {
                oid = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_OID, oid).apply();
            }
        }
        return oid;
    }
}
