/*
 * Singleton holding one ChannelInfo that the host sets in a volatile field. setChannelInfo
 * replaces it and null clears it, so readers must check for null before reading the type.
 */
package com.didi.sdk.business.api;

/** The channel info the host sets; null while unset. */
public final class ConfigHolder {
    /** The channel the app was distributed through; its type tells the channel kind. */
    public static final class ChannelInfo {
        /**
         * Fixed at construction, and ChannelInfo has no setter, so changing the channel type means
         * setting a new ChannelInfo.
         */
        private final int type;

        public ChannelInfo(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private volatile ChannelInfo channelInfo;

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setChannelInfo(ChannelInfo info) {
        channelInfo = info;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
