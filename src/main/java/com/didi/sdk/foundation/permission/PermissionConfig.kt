/*
 * Picks the text shown in permission prompts, tip windows, cards and dialogs according to the
 * app's channel. Each branching getter in the companion asks the private isHhChannel check. It
 * then returns either the result of a HHPermissionConstants function or a KFPermissionConstants
 * property, while a few getters skip the check and always return HH text. Nothing is cached: the
 * channel is read from ConfigHolder on every access, so a caller gets the text for whatever
 * channel info is present when it reads. The code keeps no state of its own and needs no
 * particular order of calls.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ConfigHolder

class PermissionConfig {

    companion object {

        /**
         * Worked case: with channelInfo.type == 1 this yields
         * KFPermissionConstants.sdcardWindowTitle. With type 2, the comparison 2 != 1 is true and
         * HHPermissionConstants.sdcardTipsWindowTitle() is returned. With no channelInfo, the safe
         * call gives null, null != 1 is true, and the HH result is returned as well.
         */
        @JvmStatic
        val sdcardTitle: String
            get() = if (isHhChannel) HHPermissionConstants.sdcardTipsWindowTitle()
                    else KFPermissionConstants.sdcardWindowTitle

        // Every channel other than type 1, including a missing channel, uses the HH texts.
        @JvmStatic
        private val isHhChannel: Boolean
            get() = ConfigHolder.getInstance().channelInfo?.type != 1

        /**
         * The HH side is a function call made on each read, while the KF side is a property access
         * on KFPermissionConstants. A change to either source therefore needs the matching call or
         * access form here.
         */
        @JvmStatic
        val hint: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleCardTitleNetOnly()
                    else KFPermissionConstants.locToggleCardContentForOff

        /**
         * Has no channel branch, so callers on channel type 1 also receive HH text here.
         */
        @JvmStatic
        val message: String
            get() = HHPermissionConstants.micTipsWindowTitle()

        @JvmStatic
        val caption: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleCardTitleGpsOnly()
                    else KFPermissionConstants.locToggleCardTitleGpsOnly

        @JvmStatic
        val header: String
            get() = if (isHhChannel) HHPermissionConstants.tipsHeader()
                    else KFPermissionConstants.tipsHeader

        @JvmStatic
        val locToggleDialogTitleNetOnly: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleDialogTitleNetOnly()
                    else KFPermissionConstants.locToggleDialogTitleNetOnly

        @JvmStatic
        val warning: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleDialogContentGpsOnly()
                    else KFPermissionConstants.locToggleDialogContentGpsOnly

        /**
         * Like message, this always returns the HH text whatever the channel.
         */
        @JvmStatic
        val tip: String
            get() = HHPermissionConstants.bluetoothTipsWindowContent()

        @JvmStatic
        val reason: String
            get() = if (isHhChannel) HHPermissionConstants.micDialogContentTripCheck()
                    else KFPermissionConstants.micTripCheckContent

        @JvmStatic
        val action: String
            get() = if (isHhChannel) HHPermissionConstants.notificationDialogTitle()
                    else KFPermissionConstants.sdcardDialogContent

        @JvmStatic
        val dialog: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleDialogTitleOff()
                    else KFPermissionConstants.locToggleDialogTitleForOff

        @JvmStatic
        val setting: String
            get() = if (isHhChannel) HHPermissionConstants.cameraTipsDialogContent()
                    else KFPermissionConstants.backgroundDialogTitle

        @JvmStatic
        val status: String
            get() = if (isHhChannel) HHPermissionConstants.micTipsDialogTitle()
                    else KFPermissionConstants.locToggleCardContentNetOnly

        @JvmStatic
        val fallbackTitle: String
            get() = if (isHhChannel) HHPermissionConstants.fallbackTitle()
                    else KFPermissionConstants.fallbackTitle

        /**
         * Unconditional HH text. isHhChannel is not consulted, so ConfigHolder is not read for
         * this getter.
         */
        @JvmStatic
        val detail: String
            get() = HHPermissionConstants.notificationTipsWindowContent()

        @JvmStatic
        val explanation: String
            get() = if (isHhChannel) HHPermissionConstants.locForegroundCardTitle()
                    else KFPermissionConstants.locForegroundCardTitle

        @JvmStatic
        val request: String
            get() = if (isHhChannel) HHPermissionConstants.locBackgroundCardContent()
                    else KFPermissionConstants.summaryBackgroundCardContent

        @JvmStatic
        val locToggleDialogTitleGpsOnly: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleDialogTitleGpsOnly()
                    else KFPermissionConstants.locToggleDialogTitleGpsOnly

        @JvmStatic
        val deny: String
            get() = if (isHhChannel) HHPermissionConstants.sdcardTipsWindowContent()
                    else KFPermissionConstants.sdcardWindowContent

        @JvmStatic
        val locToggleDialogContentForOff: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleDialogContentOff()
                    else KFPermissionConstants.locToggleDialogContentForOff

        /**
         * On channel type 1 this getter and retry both return
         * KFPermissionConstants.locToggleCardTitleForOff, so the two differ only on HH channels.
         * Editing that KF constant changes both.
         */
        @JvmStatic
        val confirm: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleCardContentNetOnly()
                    else KFPermissionConstants.locToggleCardTitleForOff

        @JvmStatic
        val button: String
            get() = if (isHhChannel) HHPermissionConstants.micTipsWindowContent()
                    else KFPermissionConstants.locPermissionWindowTitle

        @JvmStatic
        val summary: String
            get() = if (isHhChannel) HHPermissionConstants.locForegroundCardContent()
                    else KFPermissionConstants.locForegroundCardContent

        /**
         * This is declared as a function rather than a property, so Kotlin callers invoke it with
         * parentheses. Java callers see getLocBackgroundDialogContent(), the same name a property
         * getter would get.
         */
        @JvmStatic
        fun getLocBackgroundDialogContent(): String {
            return if (isHhChannel) HHPermissionConstants.locBackgroundDialogContent()
            else KFPermissionConstants.backgroundDialogContent
        }

        @JvmStatic
        val rationale: String
            get() = if (isHhChannel) HHPermissionConstants.micDialogContentAutoEndOff()
                    else KFPermissionConstants.micWindowTitle

        @JvmStatic
        val label: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleDialogContentNetOnly()
                    else KFPermissionConstants.locToggleDialogContentNetOnly

        @JvmStatic
        val locToggleDialogContentAlt: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleDialogContentAlt()
                    else KFPermissionConstants.micWindowTitleAlt

        @JvmStatic
        val sdcardDialogTitle: String
            get() = if (isHhChannel) HHPermissionConstants.sdcardTipsDialogTitle()
                    else KFPermissionConstants.sdcardDialogTitle

        /**
         * Always HH text, since there is no isHhChannel check here.
         */
        @JvmStatic
        val calendarTipsWindowContent: String
            get() = HHPermissionConstants.calendarTipsWindowContent()

        @JvmStatic
        val fallback: String
            get() = if (isHhChannel) HHPermissionConstants.cameraTipsWindowContent()
                    else KFPermissionConstants.cameraWindowContent

        @JvmStatic
        val cameraDialogTitle: String
            get() = if (isHhChannel) HHPermissionConstants.cameraTipsDialogTitle()
                    else KFPermissionConstants.cameraDialogTitle

        /**
         * Always HH text, since there is no isHhChannel check here.
         */
        @JvmStatic
        val negative: String
            get() = HHPermissionConstants.bluetoothTipsWindowTitle()

        @JvmStatic
        val micDialogContentAlt: String
            get() = if (isHhChannel) HHPermissionConstants.micDialogContentAlt()
                    else KFPermissionConstants.micDialogTitleAlt

        @JvmStatic
        val denied: String
            get() = if (isHhChannel) HHPermissionConstants.locTipsWindowTitle()
                    else KFPermissionConstants.micWindowContent

        @JvmStatic
        val granted: String
            get() = if (isHhChannel) HHPermissionConstants.locTipsWindowContent()
                    else KFPermissionConstants.locToggleCardTitleOffAlt

        /**
         * Shares its channel-type-1 value with confirm. The HH branch calls
         * locToggleCardTitleOff(), which differs from the one confirm uses.
         */
        @JvmStatic
        val retry: String
            get() = if (isHhChannel) HHPermissionConstants.locToggleCardTitleOff()
                    else KFPermissionConstants.locToggleCardTitleForOff

        /**
         * Always HH text. Even on channel type 1, no KF counterpart is returned.
         */
        @JvmStatic
        val openSettings: String
            get() = HHPermissionConstants.locBackgroundDialogTitle()

        @JvmStatic
        val guide: String
            get() = if (isHhChannel) HHPermissionConstants.micDialogContentStartOff()
                    else KFPermissionConstants.sdcardGuideContent

        @JvmStatic
        val help: String
            get() = if (isHhChannel) HHPermissionConstants.locBackgroundCardTitle()
                    else KFPermissionConstants.summaryBackgroundCardTitle

        /**
         * Like every branching getter, each read re-evaluates isHhChannel. If channelInfo changes
         * between two reads, the same property can return text from different sources, so callers
         * that must show consistent text should read once and keep the value.
         */
        @JvmStatic
        val alert: String
            get() = if (isHhChannel) HHPermissionConstants.calendarTipsWindowTitle()
                    else KFPermissionConstants.locForegroundCardContentAlt
    }
}
