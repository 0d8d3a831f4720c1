/*
 * Supplies driver id, name and phone as strings, leaving their source to implementers.
 */
package app.nav.bridge;

/**
 * 司机信息接口
 */
public interface DriverInfoProvider {
    String getDriverId();

    String getDriverName();

    String getDriverPhone();
}
