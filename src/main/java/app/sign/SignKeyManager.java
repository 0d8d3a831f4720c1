package app.sign;

import com.didi.sdk.signkylib.SignKey;

public class SignKeyManager {

    public  static SignKey signKey;
    public  static SignKey getSignKey() {
        // First call creates the key; later calls reuse it until signKey is reassigned.
        if (signKey == null) {
            signKey = new SignKey();
        }
        return signKey;
    }
    public  String getPhoneSignKey(){
        // Goes through the lazy getter so the key exists even if getSignKey() was never called
        return getSignKey().getPhoneSignKey();
    }
}
