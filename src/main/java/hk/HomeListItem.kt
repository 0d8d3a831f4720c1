package hk

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse

/** The items of the order lists. */
sealed class HomeListItem {
    /** One order card. */
    class OrderCardItem(val order: SFCOrderResponse.Order?) : HomeListItem()
}
