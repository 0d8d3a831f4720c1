// Stand-in for the outside trajectory-tracking SDK (com.didichuxing.tracklib.ITrackerContext): what the tracker needs from the host app: the driver, the app keys, country and position.
package com.didichuxing.tracklib;

public interface ITrackerContext {

    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();

    String getAppKey();

    String getAppSecret();
}
