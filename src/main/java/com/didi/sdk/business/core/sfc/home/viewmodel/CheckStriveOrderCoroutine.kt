/*
 * Fires the strive-order query for oid, wiring checkResultBlock into CheckStriveOrderCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

suspend fun checkStriveOrder(oid: String, checkResultBlock: (Boolean) -> Unit) {
    // 查询抢单情况
    SFCHomeBiz.queryStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
}
