// Stand-in for the outside identity-verification SDK (com.didi.safety.onesdk.BIZ_TYPE): the kind of
// verification flow.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    TYPE_FACE,
    TYPE_OCR,
    TYPE_GLOBAL_FACE,
    TYPE_GLOBAL_BIOMETRIC
}
