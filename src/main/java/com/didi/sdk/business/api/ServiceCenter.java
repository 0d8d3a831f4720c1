/*
 * A singleton that owns one DriverStatusService, made when the class loads. Every caller therefore
 * gets the same status object and sees the same registered flag.
 */
package com.didi.sdk.business.api;

/** Host services the business parts share; the driver status service holds whether the driver is registered. */
public final class ServiceCenter {
    /** Whether the driver finished registration, as the home data last told. */
    public static final class DriverStatusService {
        /**
         * Volatile so a set on one thread is seen by readers on others; false until setRegistered
         * is called.
         */
        private volatile boolean registered;

        DriverStatusService() {
        }

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        public boolean isRegistered() {
            return registered;
        }
    }

    private static final ServiceCenter INSTANCE = new ServiceCenter();

    private final DriverStatusService driverStatusService = new DriverStatusService();

    private ServiceCenter() {
    }

    public static ServiceCenter getInstance() {
        return INSTANCE;
    }

    public DriverStatusService getDriverStatusService() {
        return driverStatusService;
    }
}
