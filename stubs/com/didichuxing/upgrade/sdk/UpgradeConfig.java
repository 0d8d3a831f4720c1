// Stand-in for the outside app-upgrade SDK's configuration (com.didichuxing.upgrade.sdk.UpgradeConfig): the host's
// providers and values that go into every upgrade check, under the names the callers use (city id, uid,
// language, extra parameters, business name, business id, channel); each is null until the host sets it.
package com.didichuxing.upgrade.sdk;

import java.util.Map;

public final class UpgradeConfig {

    /** City id provider. */
    public static IGetCityId alnoro;
    /** User id provider. */
    public static IGetUid ninetythreeyzbkdut;
    /** Language provider. */
    public static IGetLanguage ninetythreeelhtmxio;
    /** Extra parameters. */
    public static Map<String, String> ninetythreeubbfrjoe;
    /** Business name provider. */
    public static IGetBusinessName ninetythreezyxnp;
    /** Business id provider. */
    public static IGetBusinessId ninetythreehhluqrj;
    /** Channel. */
    public static String ninetythreeutebaefb;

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
        String ninetythreeadwoey();
    }

    public interface IGetBusinessName {
        /** The business name. */
        String ninetythreeadwoey();
    }

    public interface IGetBusinessId {
        int getBusinessId();
    }
}
