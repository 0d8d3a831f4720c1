/*
 * Models the privilege list reply; every field is nullable and starts as null, so readers must
 * check each level, from special or data down to each list and item.
 */
package com.didi.sdk.business.core.home.orderboom.model

/** The driver's order privileges: a special section with cards, and the plain privilege rows. */
class PrivilegeListResponse {
    var special: Special? = null
    var data: Data? = null

    class Special {
        var items: List<Item>? = null

        class Item {
            var title: String? = null
            var iconUrl: String? = null
            var subtitle: String? = null
            var tags: List<String>? = null
            var descriptions: List<String>? = null
            var jumpUrl: String? = null
        }
    }

    class Data {
        var privileges: List<PrivilegeItem>? = null

        /** desc and value may mark highlighted parts with braces, e.g. "{3} orders". */
        class PrivilegeItem {
            var title: String? = null
            var desc: String? = null
            var value: String? = null
            var jumpUrl: String? = null
        }
    }
}
