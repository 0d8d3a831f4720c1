/*
 * Implements ILoginStoreApi, marked with @ServiceImpl for it, by delegating to the LoginStore and
 * CountryManager singletons. The logged-in test requires both a non-empty token and a user id
 * above 0. Phone, country code, country name and full phone return null when that test fails.
 * Token, role, uid, session id and user key are returned whatever the login state.
 */
package com.didi.unifylogin.api;

import android.text.TextUtils;

import com.didi.unifylogin.base.net.pojo.response.AllBizStatusData;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginLog;

import serviceannotation.ServiceImpl;

@ServiceImpl(ILoginStoreApi.class)
public class LoginStoreApi implements ILoginStoreApi {

    @Override
    public String getPhone() {
        return isLogin() ? LoginStore.getInstance().getPhone() : null;
    }

    @Override
    public int getRole() {
        return LoginStore.getInstance().getRole();
    }

    @Override
    public String getToken() {
        return LoginStore.getInstance().getToken();
    }

    @Override
    public String getUid() {
        // String.valueOf on the long id never returns null, even when no user is logged in.
        return String.valueOf(LoginStore.getInstance().getUserId());
    }

    @Override
    public String getCountryCode() {
        return isLogin() ? CountryManager.getInstance().getCountryCode() : null;
    }

    @Override
    public void setToken(String token) {
        LoginStore.getInstance().setToken(token);
    }

    @Override
    public boolean isLogin() {
        // A token alone is not enough. With a user id of 0 or below, this returns false.
        return !TextUtils.isEmpty(LoginStore.getInstance().getToken()) && LoginStore.getInstance().getUserId() > 0;
    }

    @Override
    public boolean isSessionValid() {
        return LoginStore.getInstance().isValid();
    }

    /**
     * Returns false whenever the user is not logged in. A bizId of -1 means any business, so it
     * returns true. For any other id, an unknown business (null info) counts as logged in, and a
     * known one must be enabled. For example, a disabled business 5 gives false, and a business
     * with no stored info gives true.
     */
    @Override
    public boolean isBizLogin(int bizId) {
        if (TextUtils.isEmpty(LoginStore.getInstance().getToken())) {
            LoginLog.log("isBizLogin:" + bizId + ",no login");
            return false;
        } else if (LoginStore.getInstance().getUserId() <= 0) {
            LoginLog.log("isBizLogin:" + bizId + ",no login");
            return false;
        } else if (bizId == -1) {
            LoginLog.log("isBizLogin:" + bizId + "login");
            return true;
        } else {
            AllBizStatusData.BizInfo bizInfo = LoginStore.getInstance().getBizInfo(bizId);
            if (bizInfo != null) {
                LoginLog.log("isBizLogin bizId:" + bizInfo.getBizId() + ",bizInfo:" + bizInfo.getBizName());
            } else {
                LoginLog.log("isBizLogin bizId:" + bizId + ",bizInfo is null");
            }
            return bizInfo == null || bizInfo.isEnabled();
        }
    }

    @Override
    public String getFullPhone() {
        // Joins country code and phone with no separator. getCountryCode repeats the login check,
        // which has already passed here.
        return isLogin() ? getCountryCode() + getPhone() : null;
    }

    @Override
    public void saveLogin(String token, String phone, long userId, int role) {
        LoginStore.getInstance().saveLogin(token, phone, userId, role);
    }

    @Override
    public int getRoleByKey(String key) {
        return LoginStore.getInstance().getRoleByKey(key);
    }

    @Override
    public String getSessionId() {
        return LoginStore.getInstance().getSessionId();
    }

    @Override
    public String getUserKey() {
        return LoginStore.getInstance().getUserKey();
    }

    @Override
    public boolean isVerified() {
        // Only status 1 counts as verified. Any other status returns false.
        return LoginStore.getInstance().getStatus() == 1;
    }

    @Override
    public String getCountryName() {
        return isLogin() ? CountryManager.getInstance().getCountryName() : null;
    }

    @Override
    public long getUserId() {
        return LoginStore.getInstance().getUserId();
    }
}
