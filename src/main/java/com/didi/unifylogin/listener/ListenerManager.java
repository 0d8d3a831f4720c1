/*
 * Keeps the login module's callbacks in static fields, so any code in the process can register
 * them or look them up. Most callbacks have one slot each: its setter overwrites whatever was
 * there, passing null clears it, and its getter returns null until something is set. Five kinds
 * are kept in ConcurrentLinkedQueue fields instead, so several listeners can coexist; add appends,
 * remove drops one matching entry, and the getter hands back the queue itself. All fields are
 * public and non-final, so direct assignment bypasses the accessors and can even replace a whole
 * queue.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 统一登录相关监听器的控制类
 */
public class ListenerManager {
    // 多因子验证入口监听器
    public static LoginListeners.MultiFactorListener multiFactorListener;

    // 加载框相关监听
    public static LoginListeners.LoadingViewListener loadingViewListener;

    // 扩展化业务添加的fragment
    public static LoginListeners.CustomStateFragment customStateFragment;

    // 语种相关监听
    public static LoginListeners.GlobalizationListener globalizationListener;

    // 登录基础Activity的代理
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;

    // 统一登录引导权限页权限弹框
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;

    // 修改手机号相关监听
    public static LoginListeners.SetCellListener setCellListener;

    // 外部修改邮箱入口监听
    public static LoginListeners.ModifyEmailListener modifyEmailListener;

    // 登录web相关参数监听
    public static LoginListeners.WebViewListener webViewListener;

    // 注销账号完成，外部注销流程的监听
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;

    // whatsapp监听器
    public static LoginListeners.WhatsAppListener whatsAppListener;

    // 外部获取参数监听
    public static LoginListeners.GetParamsListener getParamsListener;

    /**
     * Like the commented slots above, this field and the next five hold one listener each; the
     * matching setter replaces it and the getter returns null until a setter or direct assignment
     * fills it.
     */
    public static LoginListeners.VerifyCodeListener verifyCodeListener;

    public static LoginListeners.PrivacyListener privacyListener;

    public static LoginListeners.FaceListener faceListener;

    public static LoginListeners.LocationListener locationListener;

    public static LoginListeners.LoginInterceptor loginInterceptor;

    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;

    // 额外信息相关监听
    public static LoginListeners.ExtraInfoListener extraInfoListener;


    // 登录相关监听
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();

    // 登录页跳转相关监听
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();

    // 登出相关监听
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();

    // token相关监听
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();

    // 业务登录时的状态相关监听
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    /**
     * Overwrites the previous listener without notice; only the latest one set is kept, and
     * passing null empties the slot so getWebViewListener returns null.
     */
    public static void setWebViewListener(LoginListeners.WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    /**
     * ConcurrentLinkedQueue.remove matches by equals and drops only the first match; the boolean
     * result is discarded, so removing a listener never added, or null, does nothing.
     */
    public static void removeBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.remove(bizLoginListener);
    }

    /**
     * Appends to the tail, so iteration order is registration order; the queue rejects null with a
     * NullPointerException and keeps duplicates, so the same listener added twice appears twice
     * and needs two removals.
     */
    public static void addLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.add(loginJumpListener);
    }

    public static void setLoadingViewListener(LoginListeners.LoadingViewListener loadingViewListener) {
        ListenerManager.loadingViewListener = loadingViewListener;
    }

    /**
     * Returns null until setGetParamsListener or a direct assignment has run, so callers must
     * check before use.
     */
    public static LoginListeners.GetParamsListener getGetParamsListener() {
        return getParamsListener;
    }

    public static void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    /**
     * Replaces any earlier interceptor; only one can be registered at a time.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor) {
        ListenerManager.loginInterceptor = loginInterceptor;
    }

    /**
     * Returns the live queue, not a snapshot: later add or remove calls show through it, and
     * iterating it is weakly consistent, so a listener removing itself mid-iteration causes no
     * ConcurrentModificationException.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    /**
     * Same rules as addLoginJumpListener: null throws, duplicates are kept, and order follows
     * registration.
     */
    public static void addLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.add(loginListener);
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    /**
     * Removes a single occurrence; a listener added twice stays registered until a second call.
     */
    public static void removeTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.remove(tokenListener);
    }

    public static void setFaceListener(LoginListeners.FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    public static void setGetParamsListener(LoginListeners.GetParamsListener getParamsListener) {
        ListenerManager.getParamsListener = getParamsListener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.modifyPasswordListener = modifyPasswordListener;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate) {
        ListenerManager.loginBaseActivityDelegate = loginBaseActivityDelegate;
    }

    /**
     * Callers get the queue itself, so they can also add to it or clear it directly, bypassing
     * addLoginListener.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener extraInfoListener) {
        ListenerManager.extraInfoListener = extraInfoListener;
    }

    public static void setLocationListener(LoginListeners.LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    /**
     * Like getLoginOutListeners, this exposes the shared queue rather than a copy.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    /**
     * Appends even if the listener is already present; null is rejected by the queue with a
     * NullPointerException.
     */
    public static void addLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.add(loginOutListener);
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }

    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener modifyEmailListener) {
        ListenerManager.modifyEmailListener = modifyEmailListener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener cancelAccFinishListener) {
        ListenerManager.cancelAccFinishListener = cancelAccFinishListener;
    }

    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    /**
     * Does nothing when the listener is absent; matching is by equals, so an equal but distinct
     * object is also removed.
     */
    public static void removeLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.remove(loginListener);
    }

    public static void setSetCellListener(LoginListeners.SetCellListener setCellListener) {
        ListenerManager.setCellListener = setCellListener;
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener verifyCodeListener) {
        ListenerManager.verifyCodeListener = verifyCodeListener;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    /**
     * Returns the shared queue; its size() walks every node, so each size check costs time
     * proportional to the number of listeners.
     */
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    public static void setGlobalizationListener(LoginListeners.GlobalizationListener globalizationListener) {
        ListenerManager.globalizationListener = globalizationListener;
    }

    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static void setPrivacyListener(LoginListeners.PrivacyListener privacyListener) {
        ListenerManager.privacyListener = privacyListener;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    /**
     * Removes the first entry equal to the argument, leaving any further duplicates registered.
     */
    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.remove(loginJumpListener);
    }

    /**
     * No deduplication: registering the same object twice keeps two entries in bizLoginListeners.
     */
    public static void addBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.add(bizLoginListener);
    }

    /**
     * Setting a new listener drops the reference to the old one, and the old one is not told about
     * it.
     */
    public static void setMultiFactorListener(LoginListeners.MultiFactorListener multiFactorListener) {
        ListenerManager.multiFactorListener = multiFactorListener;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    /**
     * Exposes the shared queue; isEmpty() on it takes constant time, unlike size().
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    /**
     * Quietly ignores listeners that were never added, since the queue's result is not checked.
     */
    public static void removeLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.remove(loginOutListener);
    }

    /**
     * Appends to the shared token queue; null throws and duplicates are kept.
     */
    public static void addTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.add(tokenListener);
    }

    /**
     * Returns whatever setFaceListener last stored, or null if nothing was set.
     */
    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

}
