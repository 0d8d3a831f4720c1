package com.didi.sdk.business.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in driver: uid, phone and ticket as the login part sets them, cleared by
 * {@link #logout(Bundle)}, which also tells the logout listeners.
 */
public final class AccountService {
    /** Told when the account logs out, with the reason bundle. */
    public interface LogoutListener {
        void onLogout(Bundle extras);
    }

    private static final AccountService INSTANCE = new AccountService();

    private final List<LogoutListener> listeners = new CopyOnWriteArrayList<>();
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

    public boolean isLogin() {
        return ticket != null && !ticket.isEmpty();
    }

    public void addLogoutListener(LogoutListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void logout(Bundle extras) {
        uid = null;
        phone = null;
        ticket = null;
        for (LogoutListener l : listeners) {
            l.onLogout(extras);
        }
    }
}
