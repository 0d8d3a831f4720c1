/*
 * Supplies the localized text for permission prompts, such as tip windows, dialogs and cards for
 * the microphone, camera, storage, location, Bluetooth, notification and calendar permissions.
 * Every accessor resolves a string resource through one shared Resources object, taken from the
 * app context held by HHBusinessEnvApi. A few accessors also pass the app name from HHAppInfoApi
 * into the string as a format argument. Both values are fetched lazily on first use, so the
 * environment APIs must be ready before the first text is requested, but not when the class is
 * loaded.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.HHAppInfoApi
import com.didi.sdk.business.api.HHBusinessEnvApi

class HHPermissionConstants {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls build the Resources
         * reference once; if the initializer throws, nothing is cached and the next access tries
         * again.
         */
        private val resDelegate: Lazy<Resources> = lazy { HHBusinessEnvApi.getInstance().getAppContext().resources }
        /**
         * The app name is read once and kept for the rest of the process, so a later change
         * reported by HHAppInfoApi does not reach the formatted strings.
         */
        private val appNameDelegate: Lazy<String> = lazy {
            HHAppInfoApi.getInstance().getAppName()
        }

        /**
         * These getters only unwrap the delegates, so the first accessor call, whichever it is,
         * triggers initialization.
         */
        private val res: Resources get() = resDelegate.value
        private val appName: String get() = appNameDelegate.value

        @JvmStatic
        fun micTipsWindowContent(): String {
            // Plain accessors use getString(id), so any format specifiers in the resource are
            // returned as literal text rather than filled in.
            return res.getString(R.string.hh_mic_permission_tips_window_content)
        }

        @JvmStatic
        fun bluetoothTipsWindowTitle(): String {
            return res.getString(R.string.hh_bluetooth_permission_tips_window_title)
        }

        @JvmStatic
        fun cameraTipsDialogContent(): String {
            return res.getString(R.string.hh_camera_permission_tips_dialog_content)
        }

        @JvmStatic
        fun sdcardTipsWindowContent(): String {
            // This form calls String.format with the app name as the first argument; for example,
            // a resource "%1$s needs storage" with app name "Demo" yields "Demo needs storage".
            // This is the first of four accessors that also trigger loading the app name.
            return res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)
        }

        @JvmStatic
        fun sdcardTipsDialogTitle(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_dialog_title)
        }

        @JvmStatic
        fun locTipsWindowContent(): String {
            return res.getString(R.string.hh_loc_permission_tips_window_content)
        }

        @JvmStatic
        fun micDialogContentTripCheck(): String {
            // The mic dialog body comes in several variants (trip check, start off, auto-end off,
            // alt), and the caller picks the one that fits its flow.
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
        }

        /**
         * The location-toggle texts come in card and dialog forms, each with off, GPS-only and
         * network-only variants; titles and contents are separate resources, so the caller has to
         * pair them.
         */
        @JvmStatic
        fun locToggleCardContentGpsOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)
        }

        @JvmStatic
        fun notificationTipsWindowTitle(): String {
            return res.getString(R.string.hh_notification_permission_tips_window_title)
        }

        @JvmStatic
        fun locToggleCardTitleOff(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)
        }

        @JvmStatic
        fun locBackgroundDialogTitle(): String {
            return res.getString(R.string.hh_loc_background_permission_tips_dialog_title)
        }

        @JvmStatic
        fun micDialogContentStartOff(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        }

        @JvmStatic
        fun sdcardTipsDialogContent(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_dialog_content)
        }

        @JvmStatic
        fun sdcardTipsWindowTitle(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_window_title)
        }

        @JvmStatic
        fun locToggleDialogContentGpsOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)
        }

        @JvmStatic
        fun cameraTipsWindowTitle(): String {
            return res.getString(R.string.hh_camera_permission_tips_window_title)
        }

        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleCardTitleNetOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)
        }

        @JvmStatic
        fun notificationTipsWindowContent(): String {
            // The app name is formatted in here too, so the resource must hold a placeholder that
            // accepts a string; a specifier such as %d would make String.format throw.
            return res.getString(R.string.hh_notification_permission_tips_window_content, appName)
        }

        @JvmStatic
        fun locToggleDialogTitleNetOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)
        }

        @JvmStatic
        fun locToggleDialogContentNetOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)
        }

        @JvmStatic
        fun locTipsWindowTitle(): String {
            return res.getString(R.string.hh_loc_permission_tips_window_title)
        }

        @JvmStatic
        fun bluetoothTipsWindowContent(): String {
            return res.getString(R.string.hh_bluetooth_permission_tips_window_content)
        }

        @JvmStatic
        fun locBackgroundDialogContent(): String {
            // The background-location dialog body takes the app name, but its title in
            // locBackgroundDialogTitle does not.
            return res.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)
        }

        @JvmStatic
        fun micTipsDialogTitle(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_title)
        }

        @JvmStatic
        fun micDialogContentAutoEndOff(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        }

        @JvmStatic
        fun locForegroundCardContent(): String {
            return res.getString(R.string.hh_loc_foreground_permission_tips_card_content)
        }

        @JvmStatic
        fun locToggleDialogTitleOff(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)
        }

        @JvmStatic
        fun cameraTipsWindowContent(): String {
            return res.getString(R.string.hh_camera_permission_tips_window_content)
        }

        @JvmStatic
        fun locToggleDialogContentOff(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)
        }

        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)
        }

        @JvmStatic
        fun calendarTipsWindowContent(): String {
            return res.getString(R.string.hh_calendar_permission_tips_window_content)
        }

        @JvmStatic
        fun calendarTipsWindowTitle(): String {
            return res.getString(R.string.hh_calendar_permission_tips_window_title)
        }

        @JvmStatic
        fun locToggleCardContentNetOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)
        }

        @JvmStatic
        fun locBackgroundCardContent(): String {
            // The background-location card content is formatted with the app name as well, while
            // the foreground card content is not.
            return res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)
        }

        @JvmStatic
        fun locForegroundCardTitle(): String {
            return res.getString(R.string.hh_loc_foreground_permission_tips_card_title)
        }

        @JvmStatic
        fun locToggleCardContentOff(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)
        }

        @JvmStatic
        fun micTipsWindowTitle(): String {
            return res.getString(R.string.hh_mic_permission_tips_window_title)
        }

        @JvmStatic
        fun cameraTipsDialogTitle(): String {
            return res.getString(R.string.hh_camera_permission_tips_dialog_title)
        }

        @JvmStatic
        fun locBackgroundCardTitle(): String {
            return res.getString(R.string.hh_loc_background_permission_tips_card_title)
        }

        @JvmStatic
        fun notificationDialogTitle(): String {
            return res.getString(R.string.hh_notification_permission_tips_dialog_title)
        }

        /**
         * This returns a single generic title that does not depend on the permission type.
         */
        @JvmStatic
        fun fallbackTitle(): String {
            return res.getString(R.string.hh_permission_tips_fallback_title)
        }

        @JvmStatic
        fun locToggleDialogContentAlt(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_alt)
        }

        @JvmStatic
        fun micDialogContentAlt(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_alt)
        }

        /**
         * A shared header string that no single permission owns; like the other plain accessors,
         * it is looked up again on every call.
         */
        @JvmStatic
        fun tipsHeader(): String {
            return res.getString(R.string.hh_permission_tips_header)
        }

    }
}
