/*
 * Collects the fixed strings that the network code shares: the keys for common request parameters,
 * four header names, a success error number of 0, and two plain values. Every member is an
 * implicitly public static final constant of an interface, so nothing here keeps state or runs.
 */
package com.didi.sdk.foundation.net;

public interface NetConstants {

    String SOURCE = "soso";
    String WGS84_COORD = "wgs84";

    /**
     * Some keys differ only in spelling, such as appid and app_id, maptype and map_type, or
     * appversioncode and app_version_code. Each one is a separate key, so renaming one leaves its
     * partner unchanged.
     */
    interface CommonParams {
        // 以下为sdk公共参数;
        String APP_ID = "appid";
        String APP_ID_RAW = "app_id";
        String APP_NAME = "app_name";
        String APP_VERSION = "app_version";
        String APP_VERSION_CODE = "app_version_code";
        String APP_VERSION_CODE_NUM = "appversioncode";
        String APP_VERSION_STR = "appversion";
        String CASE_ID = "case_id";
        String CHANNEL = "channel";
        String CITY_ID = "city_id";
        String COMPANY_ID = "company_id";
        String COUNTY_ID = "county_id";
        String DATA_TYPE = "datatype";
        String DDFP = "ddfp";
        String DEVICE_ID = "deviceid";
        String IMEI = "imei";
        String LANG = "lang";
        String LAT = "lat";
        String LNG = "lng";
        String MAIN_APP_ID = "main_app_id";
        String MAPTYPE = "maptype";
        String MAP_TYPE = "map_type";
        String MOBILE_TYPE = "mobile_type";
        String NETWORK_TYPE = "network_type";
        String ORIGIN_ID = "origin_id";
        String OS = "os";
        String OS_TYPE = "os_type";
        String OS_VERSION = "os_version";
        String PLATFORM_TYPE = "platform_type";
        String PRODUCT_ID = "product_id";
        String ROLE = "role";
        String TERMINAL_ID = "terminal_id";
        String TICKET = "ticket";
        String UTC_OFFSET = "utc_offset";
        String TOKEN = "token";
        String LOCATION_COUNTRY = "location_country";
        String BIZ_TYPE = "biz_type";
        String ACCESS_KEY_ID = "access_key_id";
        String MODEL = "model";
    }

    interface HeaderParams {
        String MINSYS_HEADER = "Minsys";
        String RID_HEADER = "didi-header-rid";
        String OMG_ID_HEADER = "didi-header-omgid";
        String CITY_ID_HEADER = "Cityid";
    }

    interface ErrorNo {
        /**
         * ErrorNo defines only this value; no other error number is named here.
         */
        int SUCCESS = 0;
    }
}
