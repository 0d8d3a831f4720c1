package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The route of a carpool trip. */
class SFCQueryRouteResponse : BaseNetResponse()
