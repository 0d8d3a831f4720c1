package com.didi.sdk.business.core.home.api.model

/** A calendar reminder sent with the home data; times are in seconds. */
class CalendarNoticeInfo(
    var title: String? = null,
    var content: String? = null,
    var startTime: Long? = null,
    var duration: Long? = null,
    var remindTime: Long? = null
)
