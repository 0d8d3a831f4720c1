/*
 * Wraps the driverInfo preferences file as a lazily created singleton. It exposes the car type,
 * cached in memory after the first read, and the driver role, and it defines the key names stored
 * in that file.
 */
package app.passport;

import android.content.Context;

public final class DriverInfoStore extends BasePreferences {
    public static final String KEY_DRIVER_ROLE = "driver_role";
    /**
     * Role values for the driver_role entry; ROLE_DRIVER doubles as its default.
     */
    public static final int ROLE_NONE = 0;
    public static final int ROLE_DRIVER = 2;
    public static DriverInfoStore instance;

    public DriverInfoStore(Context context) {
        super(context);
    }

    public String cachedCarType = null;

    /**
     * Only the first call's context is used to build the instance.
     */
    public synchronized static DriverInfoStore getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfoStore.class) {
                if (instance == null) {
                    instance = new DriverInfoStore(context);
                }
            }
        }
        return instance;
    }

    public String getCarType() {
        // An absent key caches "" rather than null, so preferences are read at most once per
        // instance.
        if (cachedCarType == null) {
            cachedCarType = getString(KEY_CAR_TYPE, "");
        }
        return cachedCarType;
    }

    @Override
    public String getPrefsName() {
        return "driverInfo";
    }

    public void reset() {
        // cachedCarType keeps its value.
        clear();
    }

    public int getDriverRole() {
        // An absent key yields ROLE_DRIVER (2), not ROLE_NONE (0).
        return getInt(KEY_DRIVER_ROLE, ROLE_DRIVER);
    }

    /**
     * Key names in the driverInfo file; of these, only KEY_CAR_TYPE is read in this class.
     */
    public static final String KEY_DRIVER_SERIAL_ID = "driver_serialid";
    public static final String KEY_DRIVER_BUSINESS_ID = "driver_business_id";
    public static final String KEY_DRIVER_NAME = "driver_name";
    public static final String KEY_DRIVER_PHOTO_URL = "driver_photo_url";
    public static final String KEY_LICENSE = "license";
    public static final String KEY_CAR_TYPE = "car_type";
    public static final String KEY_COMPANY = "company";
    public static final String KEY_DRIVER_CITY_ID = "driver_city_id";
    public static final String KEY_DRIVER_CITY_NAME = "driver_city_name";
    public static final String KEY_DRIVER_CURRENT_CITY_NAME = "driver_current_city_name";
    public static final String KEY_DRIVER_BALANCE = "driver_balance";
    public static final String KEY_DRIVER_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String KEY_QRCODE_URL = "qrcode_url";
    public static final String KEY_COOP_MODE = "coop_mode";
    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";
}
