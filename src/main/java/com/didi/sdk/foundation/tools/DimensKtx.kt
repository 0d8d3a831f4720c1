package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import com.didi.sdk.business.api.BusinessContext

/**
 * The pixel size of a dimension resource of the app.
 */
fun dpToPx(@DimenRes dimenRes: Int): Int =
    BusinessContext.instance().appContext.resources.getDimensionPixelSize(dimenRes)
