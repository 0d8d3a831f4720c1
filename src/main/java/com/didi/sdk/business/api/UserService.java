/*
 * A singleton that forwards getTicket to AccountService on each call and keeps no copy of the
 * ticket.
 */
package com.didi.sdk.business.api;

/** The login ticket; backed by {@link AccountService}. */
public final class UserService {
    private static final UserService INSTANCE = new UserService();

    private UserService() {
    }

    public static UserService getInstance() {
        return INSTANCE;
    }

    public String getTicket() {
        return AccountService.getInstance().getTicket();
    }
}
