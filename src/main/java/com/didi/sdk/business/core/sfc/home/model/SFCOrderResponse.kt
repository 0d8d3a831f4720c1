/*
 * Gson model of a carpool order page: data holds the orders and whether more follow, and each
 * order groups its ids and titles, wrapped Text values and an optional corner tag.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** A page of carpool (SFC) orders matching the driver's trip. */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var orders: List<Order>? = null
        /**
         * Kotlin's initialiser runs through the no-argument constructor, so a missing key leaves
         * this false.
         */
        var hasMore: Boolean = false
    }

    class Order {
        var info: Info? = null
        var title: Text? = null
        var price: Text? = null
        var highlight: Text? = null
        var button: Text? = null
        var tags: List<String>? = null
        var topRightTag: TopRightTag? = null
    }

    class Info {
        var orderId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var secondaryTitle: String? = null
        var secondarySubtitle: String? = null
    }

    /**
     * Wraps one text, so a whole field can be absent as well as just its text.
     */
    class Text {
        var text: String? = null
    }

    class TopRightTag {
        var isShow: Boolean = false
        var startColor: String? = null
        var endColor: String? = null
        var textColor: String? = null
        var text: String? = null
    }
}
