/*
 * Builds view holders by view type, handing each one a Callback for reporting message counts;
 * createHolder may return null.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msg.MsgCount

interface MsgViewHolderFactory {
    interface Callback {
        fun onMsgCount(msgCount: MsgCount)
    }
    fun createHolder(parent: ViewGroup, viewType: Int, callBack: Callback): MsgViewHolder?
}
