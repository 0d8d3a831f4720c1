// Stand-in for the outside third-party sign-in SDK (com.didi.thirdpartylogin.base.onekey.OnGetPhoneListener): told
// how fetching the masked phone number went.
package com.didi.thirdpartylogin.base.onekey;

public interface OnGetPhoneListener {

    RequestOneKeyScene getScene();

    void onSuccess(OneKeyPhoneModel phoneModel);

    void onFail(String errMsg);

    void onComplete();
}
