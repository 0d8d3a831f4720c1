/*
 * Extends the pay-method click callbacks with a tap on a sign-guide item at a position and an
 * action on a guide.
 */
package com.kf.universal.pay.onecar.view.listener

import androidx.annotation.Nullable
import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface OnPayWithGuideSignListener : OnPayMethodClickListener {
    fun onSignGuideItemClick(position: Int, guideModel: SignGuideModel, isLast: Boolean)
    fun onSignGuideAction(@Nullable signGuideModel: SignGuideModel)
}
