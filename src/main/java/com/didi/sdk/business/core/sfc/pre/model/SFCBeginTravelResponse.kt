package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer to starting a carpool trip. */
class SFCBeginTravelResponse : BaseNetResponse()
