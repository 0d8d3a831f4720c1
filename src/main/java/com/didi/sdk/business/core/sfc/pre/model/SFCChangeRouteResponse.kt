package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer to re-planning a carpool trip's route. */
class SFCChangeRouteResponse : BaseNetResponse()
