/*
 * Supplies the texts shown on the login page. By default each text getter returns the matching
 * static value from LoginThirdApi, and subclasses can override the non-final getters, which
 * receive a Context. Extra text and dialog text default to null. The phone getters read from the
 * messenger bound through setMessenger, which LoginPreferredConfig.getTextAdapter calls before
 * handing the adapter out.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.phone.PhoneUtils;

/**
 * Description:登录页文案适配，默认取自LoginThirdApi
 */
public class LoginTextAdapter {

    public FragmentMessenger messenger;

    /**
     * Requires a bound messenger. If setMessenger has not been called, this throws
     * NullPointerException.
     */
    public final String getPhone() {
        return messenger.getPhone();
    }

    public final String getFormattedPhone() {
        return PhoneUtils.format(messenger.getPhone());
    }

    /**
     * The default ignores the Context and returns whatever LoginThirdApi holds at call time,
     * possibly null.
     */
    public String getTitleText(Context context) {
        return LoginThirdApi.getTitleText();
    }

    public String getHintText(Context context) {
        return LoginThirdApi.getHintText();
    }

    public String getCancelText(Context context) {
        return LoginThirdApi.getCancelText();
    }

    public String getConfirmText(Context context) {
        return LoginThirdApi.getConfirmText();
    }

    public String getSubtitleText(Context context) {
        return LoginThirdApi.getSubtitleText();
    }

    public String getButtonText(Context context) {
        return LoginThirdApi.getButtonText();
    }

    public String getExtraText(Context context) {
        return null;
    }

    public DialogText getDialogText(Context context) {
        return null;
    }

    public final void setMessenger(FragmentMessenger messenger) {
        this.messenger = messenger;
    }

    /**
     * Plain holder for the four dialog strings. getDialogText returns null by default, so callers
     * get one only from a subclass.
     */
    public static class DialogText {
        public String title, content, confirmText, cancelText;

        public DialogText(String title, String content, String confirmText, String cancelText) {
            this.title = title;
            this.content = content;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
        }

    }
}
