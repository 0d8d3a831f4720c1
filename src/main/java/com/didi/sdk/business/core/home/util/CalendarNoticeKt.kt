/*
 * Builds a CalendarUtil.CalendarItem from the notice, multiplying the start and end by 1000 and
 * turning the remind gap into whole minutes.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.TextUtil

/**
 * 转成 CalendarItem。
 * 数据不完整（缺 content / startTime / duration / remindTime）返回 null；title 可为空。
 */
fun CalendarNoticeInfo?.toCalendarItem(): CalendarUtil.CalendarItem? {
    if (TextUtil.isEmpty(this?.content)) return null
    // Returning here on a null receiver or start lets the next lines use `this` without `?.`.
    val from: Long = this?.startTime ?: return null
    val duration: Long = this.duration ?: return null
    val remindTime: Long = this.remindTime ?: return null
    val to: Long = from + duration
    // For example, from=3600 and remindTime=3000 give (600/60)=10 minutes; a remindTime after from
    // gives a negative value.
    return CalendarUtil.CalendarItem(
        title = this.title ?: "",
        content = this.content ?: "",
        from = from * 1000L,
        to = to * 1000L,
        reminderMinutes = ((from - remindTime) / 60).toInt()
    )
}
