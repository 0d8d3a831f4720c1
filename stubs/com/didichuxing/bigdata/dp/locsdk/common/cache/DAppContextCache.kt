// Stand-in for the location SDK's application-context holder (com.didichuxing.bigdata.dp.locsdk.common.cache).
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context

class DAppContextCache {
    companion object {
        @Volatile
        var context: Context? = null
    }
}
