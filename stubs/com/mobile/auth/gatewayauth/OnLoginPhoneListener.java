// Stand-in for the outside carrier one-key sign-in SDK (com.mobile.auth.gatewayauth.OnLoginPhoneListener).
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;

public interface OnLoginPhoneListener {

    void onGetLoginPhone(LoginPhoneInfo loginPhoneInfo);

    void onGetFailed(String result);
}
