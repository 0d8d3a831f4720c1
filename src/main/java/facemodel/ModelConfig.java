/*
 * Release-build constants: debug off and the model package identifier string.
 */
package facemodel;

public final class ModelConfig {
    public static final boolean DEBUG = false;
    public static final String MODEL_PACKAGE = "com.didichuxing.security.model.diface";
    public static final String BUILD_TYPE = "release";
}
