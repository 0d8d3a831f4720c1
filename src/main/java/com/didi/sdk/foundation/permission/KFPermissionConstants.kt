/*
 * Supplies localized text for permission prompts about location, camera, microphone and storage,
 * each as a read-only string property. All properties live in a companion object and share one
 * lazily obtained Resources handle from the business context's application context. A property
 * looks up its string when read, not at class load. With @JvmStatic, Java code reads them as
 * static getters such as getLocPermissionWindowTitle() on the class.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessContextProvider

class KFPermissionConstants {
    /**
     * The companion holds all state and the class has no instance members, so creating a
     * KFPermissionConstants object gives access to nothing extra.
     */
    companion object {
        /**
         * Set on the first read of any property, so the business context must be ready by then.
         * Kotlin's default lazy is synchronized, and if the provider call throws, nothing is
         * cached and the next read tries again. Once set, the same Resources object serves every
         * later lookup.
         */
        private val resources by lazy { BusinessContextProvider.getBusinessContext().appContext.resources }

        // Every getter reads the string again from the resources on each call
        @JvmStatic
        val locPermissionWindowTitle: String
            get() = resources.getString(R.string.kf_loc_permission_tips_window_title)
        @JvmStatic
        val locPermissionWindowContent: String
            get() = resources.getString(R.string.kf_loc_permission_tips_window_content)
        @JvmStatic
        val summaryBackgroundCardTitle: String
            get() = resources.getString(R.string.kf_loc_background_permission_tips_card_title)
        @JvmStatic
        val summaryBackgroundCardContent: String
            get() = resources.getString(R.string.kf_loc_background_permission_tips_card_content)
        @JvmStatic
        val backgroundDialogTitle: String
            get() = resources.getString(R.string.kf_loc_background_permission_tips_dialog_title)
        @JvmStatic
        val backgroundDialogContent: String
            get() = resources.getString(R.string.kf_loc_background_permission_tips_dialog_content)
        /**
         * The ForOff properties and the GpsOnly and NetOnly groups below each form a set of dialog
         * title, dialog content, card title and card content, one string resource apiece, told
         * apart only by their name suffix.
         */
        @JvmStatic
        val locToggleDialogTitleForOff: String get() = resources.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
        @JvmStatic
        val locToggleDialogContentForOff: String get() = resources.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
        @JvmStatic
        val locToggleCardTitleForOff: String get() = resources.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
        @JvmStatic
        val locToggleCardContentForOff: String get() = resources.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        val locToggleDialogTitleGpsOnly: String get() = resources.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
        @JvmStatic
        val locToggleDialogContentGpsOnly: String get() = resources.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)
        @JvmStatic
        val locToggleCardTitleGpsOnly: String get() = resources.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
        @JvmStatic
        val locToggleCardContentGpsOnly: String get() = resources.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)
        @JvmStatic
        val locToggleDialogTitleNetOnly: String get() = resources.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
        @JvmStatic
        val locToggleDialogContentNetOnly: String get() = resources.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
        @JvmStatic
        val locToggleCardTitleNetOnly: String get() = resources.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
        @JvmStatic
        val locToggleCardContentNetOnly: String get() = resources.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        /**
         * Foreground-location card text is held in its own resources, separate from the
         * background-location card and dialog strings above, so editing one pair leaves the other
         * unchanged.
         */
        @JvmStatic
        val locForegroundCardTitle: String get() = resources.getString(R.string.kf_loc_foreground_permission_tips_card_title)
        @JvmStatic
        val locForegroundCardContent: String get() = resources.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        /**
         * Camera text comes as a window pair and a dialog pair, each a title plus content.
         */
        @JvmStatic
        val cameraWindowTitle: String
            get() = resources.getString(R.string.kf_camera_permission_tips_window_title)
        @JvmStatic
        val cameraWindowContent: String
            get() = resources.getString(R.string.kf_camera_permission_tips_window_content)
        @JvmStatic
        val cameraDialogTitle: String
            get() = resources.getString(R.string.kf_camera_permission_tips_dialog_title)
        @JvmStatic
        val cameraDialogContent: String
            get() = resources.getString(R.string.kf_camera_permission_tips_dialog_content)

        /**
         * Microphone text has one window pair and one dialog title, while the dialog content below
         * is split three ways by suffix: start off, auto end off and trip check.
         */
        @JvmStatic
        val micWindowTitle: String
            get() = resources.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        val micWindowContent: String
            get() = resources.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        val micDialogTitle: String
            get() = resources.getString(R.string.kf_mic_permission_tips_dialog_title)

        @JvmStatic
        val micDialogContentStartOff: String
            get() = resources.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        val micDialogContentAutoEndOff: String
            get() = resources.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        val micTripCheckContent: String
            get() = resources.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        /**
         * Storage text uses the same window and dialog title-plus-content layout as camera.
         */
        @JvmStatic
        val sdcardWindowTitle: String
            get() = resources.getString(R.string.kf_sdcard_permission_tips_window_title)
        @JvmStatic
        val sdcardWindowContent: String
            get() = resources.getString(R.string.kf_sdcard_permission_tips_window_content)
        @JvmStatic
        val sdcardDialogTitle: String
            get() = resources.getString(R.string.kf_sdcard_permission_tips_dialog_title)
        @JvmStatic
        val sdcardDialogContent: String
            get() = resources.getString(R.string.kf_sdcard_permission_tips_dialog_content)
        /**
         * Header and fallback title name no permission type in their property names or resource
         * ids, unlike the other properties here.
         */
        @JvmStatic
        val tipsHeader: String
            get() = resources.getString(R.string.kf_permission_tips_header)
        @JvmStatic
        val fallbackTitle: String
            get() = resources.getString(R.string.kf_permission_tips_fallback_title)
        /**
         * Each Alt property from here on reads its own resource id ending in _alt; reading one
         * never consults the matching non-Alt string.
         */
        @JvmStatic
        val micWindowTitleAlt: String
            get() = resources.getString(R.string.kf_mic_permission_tips_window_title_alt)
        @JvmStatic
        val micDialogTitleAlt: String
            get() = resources.getString(R.string.kf_mic_permission_tips_dialog_title_alt)
        @JvmStatic
        val locToggleCardTitleOffAlt: String
            get() = resources.getString(R.string.kf_loc_toggle_tips_card_title_for_off_alt)
        /**
         * Guide content has its own resource, distinct from the storage window and dialog content.
         */
        @JvmStatic
        val sdcardGuideContent: String
            get() = resources.getString(R.string.kf_sdcard_permission_guide_content)
        /**
         * Each getter passes an R.string id straight to getString, so a new property here needs
         * its string resource defined, or the code will not compile.
         */
        @JvmStatic
        val locForegroundCardContentAlt: String
            get() = resources.getString(R.string.kf_loc_foreground_permission_tips_card_content_alt)
    }
}
