package com.didi.sdk.foundation.net;

/**
 * SDK 网络库
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.foundation.net";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "kf";
    public static final String VERSION_NAME = "hh";
}
