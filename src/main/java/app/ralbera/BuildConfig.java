package app.ralbera;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String STATE_DETECTION_PACKAGE = "com.didi.sdk.business.core.ralbera.api";
    public static final String CHANNEL_KF = "kf";
    public static final String CHANNEL_HH = "hh";
}
