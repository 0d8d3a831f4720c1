/*
 * An eager singleton over the sign-in store set by init. Every getter reads the volatile field
 * once into a local, so the store cannot be swapped between the null check and its use. Before
 * init, every getter returns null.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;

import com.didi.unifylogin.api.ILoginStoreApi;
import com.didi.unifylogin.store.LoginStore;

/**
 * The signed-in driver: uid, phone and ticket, read from the sign-in store that the Application
 * hands to {@link #init(ILoginStoreApi)}; {@link #logout(Bundle)} clears that store.
 */
public final class AccountService {
    private static final AccountService INSTANCE = new AccountService();

    private volatile ILoginStoreApi store;

    private AccountService() {
    }

    public static AccountService getInstance() {
        return INSTANCE;
    }

    public void init(ILoginStoreApi store) {
        this.store = store;
    }

    /** The driver's uid, null while nobody is signed in. */
    public String getUid() {
        final ILoginStoreApi s = store;
        // Only the uid also requires isLogin; phone and ticket are read from the store even when
        // it reports no sign-in.
        return s == null || !s.isLogin() ? null : s.getUid();
    }

    public String getPhone() {
        final ILoginStoreApi s = store;
        return s == null ? null : s.getPhone();
    }

    public String getTicket() {
        final ILoginStoreApi s = store;
        // The ticket is the store's token.
        return s == null ? null : s.getToken();
    }

    /** Signs the driver out (the extras tell why, e.g. logout_scene); the account reads empty after. */
    public void logout(Bundle extras) {
        // A null extras is logged as empty.
        Logger.getInstance().info("AccountService", "logout " + (extras == null ? "" : extras.toString()));
        // Signs out through LoginStore's shared instance, not through the store given to init.
        LoginStore.getInstance().logout();
    }
}
