package com.didi.sdk.business.core.home.api

/** The items of the home list. */
object HomeListApi {
    /** A message card; its data is a HomeMsg. */
    const val TYPE_MSG_CARD = 3

    /** The driver's running order; its data is the order id. */
    const val TYPE_RUNNING_ORDER = 1

    /** One row of the home list: its type picks the holder that draws [data]. */
    data class Item(val type: Int, val data: Any)
}
