/*
 * Declares, as nested interfaces, what the recorder expects the business side to supply. The
 * manager, listener, dialog and card types declare no members and serve here only as types.
 * BizViewService is the one with calls: a toast from a string, a dialog with a title, content and
 * two labelled buttons, each paired with a no-argument lambda, and a permission card built from a
 * Context.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * What the recorder needs from the business side: its managers and the UI it shows through them.
 */
interface AudioRecordServiceConfig {

    interface AudioRecordBizManagers {

        interface BizPassportManager {
            interface LoginStateChangedListener
        }

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener
            interface TravelServingStateChangedListener
        }

        interface TtsService {
            interface TtsListener
        }

        /**
         * Toast, dialogs and the permission card, shown by the business side.
         */
        interface BizViewService {
            fun showToast(msg: String)

            /**
             * The nullable result lets an implementation return no BizDialog, so callers must
             * handle null.
             */
            fun showDialog(
                activity: FragmentActivity,
                title: String,
                content: String,
                positiveText: String,
                positiveClick: () -> Unit,
                negativeText: String,
                negativeClick: () -> Unit
            ): BizDialog?

            fun createPermissionCard(context: Context): BizPermissionFloatCardView?

            interface BizDialog

            interface BizPermissionFloatCardView
        }
    }
}
