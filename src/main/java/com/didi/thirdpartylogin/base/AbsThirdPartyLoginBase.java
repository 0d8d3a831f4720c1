/*
 * Base for login providers that wrap an external SDK. Subclasses start authorization in login and
 * feed activity results through onActivityResult. They report the outcome through handleSuccess or
 * handleFailure, which log through ThirdPartyLoginManager and pass the result to the listener
 * field.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 第三方登录基类，对对应的sdk进行封装扩展
 */
public abstract class AbsThirdPartyLoginBase {

    public String channelName;
    public int loginType;

    public String appId;

    /**
     * The result methods use only this field, so a subclass's login must store its listener
     * argument here.
     */
    public ThirdPartyLoginListener listener = null;

    public AbsThirdPartyLoginBase(String appId) {
        this.appId = appId;
    }

    /**
     * 获取当前sdk版本名称
     */
    public abstract String getSdkName();

    /**
     * 获取当前渠道名称
     */
    public abstract String getProviderName();

    /**
     * 是否支持当前三方渠道
     */
    public boolean isSupported() {
        return false;
    }

    /**
     * 调用三方登录拉起授权页面
     */
    public abstract void login(Activity activity, ThirdPartyLoginListener listener);


    /**
     * 对应onActivityResult中回调
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);


    public void handleSuccess(String code, String openId) {
        log(getProviderName() + "获取成功");
        if (listener != null) {
            listener.onTokenSuccess(code, openId);
            // Cleared after delivery, so a second success or failure for the same login reaches no
            // one.
            listener = null;
        }
    }

    public void handleFailure(final Exception e) {
        log(getProviderName() + "获取失败" + (e == null ? "" : e.toString()));
        if (listener != null) {
            listener.onFailure(e);
            listener = null;
        }
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * 是否支持显示(在登陆页面)
     *
     * @return boolean
     */
    public boolean isEnabled() {
        return true;
    }

    public void log(String msg) {
        ThirdPartyLoginManager.log(msg);
    }
}
