/*
 * Singleton holding one TipsConfig that the host sets in a volatile field. setHhTipsConfig
 * replaces it and null clears it, so readers must check for null before reading the type.
 */
package com.didi.sdk.business.api;

/** Config items the host sets; the permission tips config is null while unset. */
public final class ConfigCenter {
    /** The permission tips config: its type picks the tips layout. */
    public static final class TipsConfig {
        /**
         * Fixed at construction, and TipsConfig has no setter, so changing the type means setting
         * a new TipsConfig.
         */
        private final int type;

        public TipsConfig(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    private volatile TipsConfig hhTipsConfig;

    private ConfigCenter() {
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public void setHhTipsConfig(TipsConfig config) {
        hhTipsConfig = config;
    }

    public TipsConfig getHhTipsConfig() {
        return hhTipsConfig;
    }
}
