package com.didi.sdk.business.api;

import android.os.Bundle;

/**
 * The signed-in driver: uid, phone and ticket as the login part sets them, cleared by
 * {@link #logout(Bundle)}.
 */
public final class AccountService {
    private static final AccountService INSTANCE = new AccountService();

    private volatile String uid;
    private volatile String phone;
    private volatile String ticket;

    private AccountService() {
    }

    public static AccountService getInstance() {
        return INSTANCE;
    }

    public void setAccount(String uid, String phone, String ticket) {
        this.uid = uid;
        this.phone = phone;
        this.ticket = ticket;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getTicket() {
        return ticket;
    }

    /** Signs the driver out (the extras tell why, e.g. logout_scene); the account reads empty after. */
    public void logout(Bundle extras) {
        Logger.getInstance().info("AccountService", "logout " + (extras == null ? "" : extras.toString()));
        uid = null;
        phone = null;
        ticket = null;
    }
}
