/*
 * A singleton that forwards each getter to AccountService at call time, keeping no copy, so it
 * returns whatever AccountService gives at that moment.
 */
package com.didi.sdk.business.api;

/** The driver uid and phone; backed by {@link AccountService}. */
public final class UserInfoProvider {
    private static final UserInfoProvider INSTANCE = new UserInfoProvider();

    private UserInfoProvider() {
    }

    public static UserInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return AccountService.getInstance().getUid();
    }

    public String getPhone() {
        return AccountService.getInstance().getPhone();
    }
}
