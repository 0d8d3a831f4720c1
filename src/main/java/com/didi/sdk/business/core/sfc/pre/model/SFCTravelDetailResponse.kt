package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The details of a carpool trip or of an invitation to one. */
class SFCTravelDetailResponse : BaseNetResponse()
