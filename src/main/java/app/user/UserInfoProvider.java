/*
 * A singleton that builds a new UserInfo snapshot on each getUserInfo call, taking the user id
 * from the account service and the city from the city provider. A snapshot never changes
 * afterwards, so a new sign-in or city change needs a new call.
 */
package app.user;

import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.CityInfoProvider;

/** The signed-in driver as the voice assistant sees them: user id from the account, city from the location. */
public final class UserInfoProvider {
    private static final UserInfoProvider INSTANCE = new UserInfoProvider();

    private UserInfoProvider() {
    }

    public static UserInfoProvider getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return new UserInfo(AccountService.getInstance().getUid(), CityInfoProvider.getInstance().getCityId());
    }

    public static final class UserInfo {
        private final String userId;
        private final String cityId;

        /**
         * The constructor is package-private, so only this package creates snapshots.
         */
        UserInfo(String userId, String cityId) {
            this.userId = userId;
            this.cityId = cityId;
        }

        public String getUserId() {
            return userId;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
