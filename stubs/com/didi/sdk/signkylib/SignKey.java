// Stand-in for the outside request-signing library (com.didi.sdk.signkylib.SignKey): the signing key lives in the
// library's native code, which is not here, so no key is given (null).
package com.didi.sdk.signkylib;

public class SignKey {

    public String getPhoneSignKey() {
        return null;
    }
}
