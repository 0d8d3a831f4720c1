/*
 * Declares the face SDK service, whose single method hands out its Config object.
 */
package com.didi.sdk.business.api;

/** The face SDK as the host hands it to the face-verify service: its configuration. */
public interface FaceSdkService {

    /** The face SDK configuration. */
    final class Config {
    }

    Config getConfig();
}
