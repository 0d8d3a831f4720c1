/*
 * A static volatile field holds the id saved last; getDeviceId returns null until saveDeviceId is
 * first called.
 */
package dz;

/** The device id that the OneSDK's requests carry, saved once the network is set up. */
public final class DeviceIdStore {
    private static volatile String deviceId;

    private DeviceIdStore() {
    }

    public static void saveDeviceId(String id) {
        deviceId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
