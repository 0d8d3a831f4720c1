// Stand-in for the outside sign-in SDK's account-store API (com.didi.unifylogin.api.ILoginStoreApi): the
// signed-in account as the host reads it.
package com.didi.unifylogin.api;

public interface ILoginStoreApi {

    String getPhone();

    int getRole();

    String getToken();

    String getUid();

    String getCountryCode();

    void setToken(String token);

    boolean isLogin();

    boolean isSessionValid();

    boolean isBizLogin(int bizId);

    String getFullPhone();

    void saveLogin(String token, String phone, long userId, int role);

    int getRoleByKey(String key);

    String getSessionId();

    String getUserKey();

    boolean isVerified();

    String getCountryName();

    long getUserId();
}
