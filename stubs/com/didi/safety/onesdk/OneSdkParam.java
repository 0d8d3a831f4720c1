// Stand-in for the outside identity-verification SDK (com.didi.safety.onesdk.OneSdkParam): the parameters a
// verification flow starts with.
package com.didi.safety.onesdk;

import java.util.List;

public class OneSdkParam {

    public String oneId;
    public String token;
    public int bizCode;
    public BIZ_TYPE bizType;
    public String locale;
    /** The card types to read, for OCR flows. */
    public List<String> cardArray;
    public boolean cameraPermissionBackloaded;
}
