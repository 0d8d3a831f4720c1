/*
 * Asks UserInfoProvider for a new UserInfo on every call, so the id is never cached and follows
 * the current account.
 */
package app.user;

/** The signed-in driver's user id, under the name the voice-assist guide uses. */
public final class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return UserInfoProvider.getInstance().getUserInfo().getUserId();
    }
}
