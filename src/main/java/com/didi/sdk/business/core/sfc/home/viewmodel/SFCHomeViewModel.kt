/*
 * PublishTravelCallback sets published to true after a successful publish; until then it holds no
 * value.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the carpool home page: whether the driver's trip is published. */
class SFCHomeViewModel : ViewModel() {
    val published = MutableLiveData<Boolean>()
}
