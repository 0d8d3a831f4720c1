// Stand-in for the outside identity-verification SDK (com.didi.safety.onesdk.biometric.AUTHENTICATION_TYPE):
// how the user was verified; FACE is the fallback from BIOMETRIC.
package com.didi.safety.onesdk.biometric;

public enum AUTHENTICATION_TYPE {
    BIOMETRIC,
    FACE
}
