// Stand-in for the location SDK's mock-location check (com.didichuxing.bigdata.dp.locsdk.MockLocationChecker):
// whether the system's mock-location setting is on.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.provider.Settings;

public final class MockLocationChecker {
    private MockLocationChecker() {
    }

    public static boolean check(Context context) {
        if (context == null) {
            return false;
        }
        String value = Settings.Secure.getString(context.getContentResolver(), "mock_location");
        return value != null && !"0".equals(value);
    }
}
