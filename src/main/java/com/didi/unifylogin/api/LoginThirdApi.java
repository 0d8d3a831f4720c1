/*
 * Holds the six default login page texts that LoginTextAdapter returns. Each text is null until
 * its setter runs. The adapter reads these fields on every call and keeps no copy, so a change
 * shows on its next getter call.
 */
package com.didi.unifylogin.api;

/**
 * Description:LoginTextAdapter默认使用的文案
 */
public class LoginThirdApi {

    /**
     * The fields are public, so a direct write has the same effect as calling the matching setter.
     */
    public static String titleText, hintText, cancelText, confirmText, subtitleText, buttonText;

    public static String getTitleText() {
        return titleText;
    }

    public static String getHintText() {
        return hintText;
    }

    public static String getCancelText() {
        return cancelText;
    }

    public static String getConfirmText() {
        return confirmText;
    }

    public static String getSubtitleText() {
        return subtitleText;
    }

    public static String getButtonText() {
        return buttonText;
    }


    public static void setTitleText(String titleText) {
        LoginThirdApi.titleText = titleText;
    }

    public static void setHintText(String hintText) {
        LoginThirdApi.hintText = hintText;
    }

    public static void setCancelText(String cancelText) {
        LoginThirdApi.cancelText = cancelText;
    }

    public static void setConfirmText(String confirmText) {
        LoginThirdApi.confirmText = confirmText;
    }

    public static void setSubtitleText(String subtitleText) {
        LoginThirdApi.subtitleText = subtitleText;
    }

    public static void setButtonText(String buttonText) {
        LoginThirdApi.buttonText = buttonText;
    }


}
