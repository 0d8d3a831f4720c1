// Stand-in for the outside app-upgrade SDK's configuration (com.didichuxing.upgrade.sdk.UpgradeConfig): the host's
// providers and values that go into every upgrade check, under the names the callers use (city id, uid,
// language, extra parameters, business name, business id, channel); each is null until the host sets it.
package com.didichuxing.upgrade.sdk;

import java.util.Map;

public final class UpgradeConfig {

    /** City id provider. */
    public static IGetCityId cityIdProvider;
    /** User id provider. */
    public static IGetUid uidProvider;
    /** Language provider. */
    public static IGetLanguage languageProvider;
    /** Extra parameters. */
    public static Map<String, String> extraParams;
    /** Business name provider. */
    public static IGetBusinessName businessNameProvider;
    /** Business id provider. */
    public static IGetBusinessId businessIdProvider;
    /** Channel. */
    public static String channel;

    private UpgradeConfig() {
    }

    public interface IGetCityId {
        String getCityId();
    }

    public interface IGetUid {
        String getDidiPassengerUid();
    }

    public interface IGetLanguage {
        /** The language code. */
        String getLanguage();
    }

    public interface IGetBusinessName {
        /** The business name. */
        String getBusinessName();
    }

    public interface IGetBusinessId {
        int getBusinessId();
    }
}
