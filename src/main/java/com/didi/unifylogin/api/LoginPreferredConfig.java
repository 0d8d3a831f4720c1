/*
 * Holds the login module's preferences and per-login values in public static fields, shared by the
 * whole process and read and written through plain getters and setters. The defaults switch on
 * phone, password, face, fingerprint and register login and switch off SMS login and the banner.
 * Only setAutoLoginEnabled reaches outside the class, by also writing to LoginStore.
 * getTextAdapter hands out one shared LoginTextAdapter and binds the caller's messenger to it
 * first, so the last caller's messenger is the one in use.
 */
package com.didi.unifylogin.api;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.store.LoginStore;

import java.util.List;

/**
 * Description:配置登录功能相关的偏好设置，例如进入登录页的角色、类型等
 */
public class LoginPreferredConfig {


    /**
     * Plain int codes 0 to 4 for the login kinds. They are separate from the boolean switches
     * below, which are each set on their own.
     */
    public static final int typeOneKey = 0;
    public static final int typeSms = 1;
    public static final int typePassword = 2;
    public static final int typeFace = 3;
    public static final int typeThird = 4;


    /**
     * oneKeyEnabled, verifyEnabled and forceLogin have no initializer, so they start false like
     * SMS login.
     */
    public static boolean phoneLoginEnabled = true;
    public static boolean smsLoginEnabled = false;
    public static boolean passwordLoginEnabled = true;
    public static boolean faceLoginEnabled = true;
    public static boolean oneKeyEnabled;
    public static boolean fingerprintEnabled = true;
    public static boolean registerEnabled = true;
    public static boolean verifyEnabled;
    public static boolean forceLogin;

    /**
     * Defaults to the module's own style resource. setThemeStyle stores any int without checking
     * it.
     */
    public static int themeStyle = R.style.OneLoginStyle;
    public static boolean bannerEnabled = false;
    public static boolean showLogo = true;

    /**
     * Starts at -1 and changes only through setErrorCode.
     */
    public static int errorCode = -1;
    /**
     * Created eagerly. If setTextAdapter(null) is called, getTextAdapter builds a fresh default
     * adapter on its next call.
     */
    public static LoginTextAdapter textAdapter = new LoginTextAdapter();

    /**
     * loginCode starts at -1 and loginTicket starts null. Both change only together, through
     * setLoginTicketAndCode.
     */
    public static int loginCode = -1;
    public static String loginTicket;
    public static String smsCode;

    /**
     * Starts at 0 until setLoginRole is called.
     */
    public static int loginRole;
    public static boolean autoLoginEnabled;

    /**
     * Both stay null until set. Lists are stored by reference, so later changes to the caller's
     * list show through getAllowedCountries and getLaws.
     */
    public static String defaultCountryCode;
    public static List<String> allowedCountries;

    public static boolean privacyChecked;
    public static List<ILoginConfigApi.Law> laws;

    public static boolean getPasswordLoginEnabled() {
        return passwordLoginEnabled;
    }

    public static boolean getRegisterEnabled() {
        return registerEnabled;
    }

    public static boolean getFaceLoginEnabled() {
        return faceLoginEnabled;
    }

    public static boolean getFingerprintEnabled() {
        return fingerprintEnabled;
    }

    public static boolean getSmsLoginEnabled() {
        return smsLoginEnabled;
    }

    public static boolean getPhoneLoginEnabled() {
        return phoneLoginEnabled;
    }

    public static boolean getOneKeyEnabled() {
        return oneKeyEnabled;
    }

    public static boolean getForceLogin() {
        return forceLogin;
    }

    public static int getLoginCode() {
        return loginCode;
    }

    public static int getThemeStyle() {
        return themeStyle;
    }

    public static boolean getShowLogo() {
        return showLogo;
    }

    public static boolean getBannerEnabled() {
        return bannerEnabled;
    }

    public static boolean getVerifyEnabled() {
        return verifyEnabled;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static int getLoginRole() {
        return loginRole;
    }

    public static String getLoginTicket() {
        return loginTicket;
    }

    public static String getSmsCode() {
        return smsCode;
    }

    public static boolean getAutoLoginEnabled() {
        return autoLoginEnabled;
    }

    public static String getDefaultCountryCode() {
        return defaultCountryCode;
    }

    public static List<String> getAllowedCountries() {
        return allowedCountries;
    }

    public static boolean getPrivacyChecked() {
        return privacyChecked;
    }

    public static List<ILoginConfigApi.Law> getLaws() {
        return laws;
    }

    public static void setTextAdapter(LoginTextAdapter adapter) {
        textAdapter = adapter;
    }

    public static void setPasswordLoginEnabled(boolean passwordLoginEnabled) {
        LoginPreferredConfig.passwordLoginEnabled = passwordLoginEnabled;
    }

    public static void setRegisterEnabled(boolean registerEnabled) {
        LoginPreferredConfig.registerEnabled = registerEnabled;
    }

    public static void setFaceLoginEnabled(boolean faceLoginEnabled) {
        LoginPreferredConfig.faceLoginEnabled = faceLoginEnabled;
    }

    public static void setFingerprintEnabled(boolean fingerprintEnabled) {
        LoginPreferredConfig.fingerprintEnabled = fingerprintEnabled;
    }

    public static void setSmsLoginEnabled(boolean smsLoginEnabled) {
        LoginPreferredConfig.smsLoginEnabled = smsLoginEnabled;
    }

    public static void setPhoneLoginEnabled(boolean phoneLoginEnabled) {
        LoginPreferredConfig.phoneLoginEnabled = phoneLoginEnabled;
    }

    public static void setOneKeyEnabled(boolean oneKeyEnabled) {
        LoginPreferredConfig.oneKeyEnabled = oneKeyEnabled;
    }

    public static void setForceLogin(boolean forceLogin) {
        LoginPreferredConfig.forceLogin = forceLogin;
    }

    public static void setThemeStyle(int themeStyle) {
        LoginPreferredConfig.themeStyle = themeStyle;
    }

    public static void setShowLogo(boolean showLogo) {
        LoginPreferredConfig.showLogo = showLogo;
    }

    public static void setBannerEnabled(boolean bannerEnabled) {
        LoginPreferredConfig.bannerEnabled = bannerEnabled;
    }

    public static void setVerifyEnabled(boolean verifyEnabled) {
        LoginPreferredConfig.verifyEnabled = verifyEnabled;
    }

    public static void setErrorCode(int errorCode) {
        LoginPreferredConfig.errorCode = errorCode;
    }

    public static void setLoginRole(int loginRole) {
        LoginPreferredConfig.loginRole = loginRole;
    }

    /**
     * Ticket and code have no separate setters, so this is the only way to change either one, and
     * the pair is always replaced together.
     */
    public static void setLoginTicketAndCode(String ticket, int code) {
        loginTicket = ticket;
        loginCode = code;
    }

    public static void setSmsCode(String smsCode) {
        LoginPreferredConfig.smsCode = smsCode;
    }

    /**
     * The flag is stored first, and only a true value is also passed to LoginStore. Setting it to
     * false clears the static flag but leaves LoginStore's auto-login setting as it was.
     */
    public static void setAutoLoginEnabled(boolean autoLoginEnabled) {
        LoginPreferredConfig.autoLoginEnabled = autoLoginEnabled;
        if (getAutoLoginEnabled()) {
            LoginStore.getInstance().setAutoLogin(true);
        }
    }

    public static void setDefaultCountryCode(String defaultCountryCode) {
        LoginPreferredConfig.defaultCountryCode = defaultCountryCode;
    }

    public static void setAllowedCountries(List<String> allowedCountries) {
        LoginPreferredConfig.allowedCountries = allowedCountries;
    }

    public static void setPrivacyChecked(boolean privacyChecked) {
        LoginPreferredConfig.privacyChecked = privacyChecked;
    }

    public static void setLaws(List<ILoginConfigApi.Law> laws) {
        LoginPreferredConfig.laws = laws;
    }

    /**
     * Returns the same shared instance on every call, recreating it only if it is null. Each call
     * replaces the messenger bound by the previous caller.
     */
    public static LoginTextAdapter getTextAdapter(FragmentMessenger messenger) {
        if (textAdapter == null) {
            textAdapter = new LoginTextAdapter();
        }
        textAdapter.setMessenger(messenger);
        return textAdapter;
    }

}
