/*
 * Picks a URL from a home message according to the jump type and hands it to the web navigator.
 */
package jump

import android.content.Context
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** Opens the page a home message leads to. */
object JumpRouter {
    /** Jump type of a card's button. */
    private const val TYPE_BUTTON = 1

    /** Jump type of the button at a card's bottom. */
    private const val TYPE_BOTTOM = 2

    /**
     * The buttons open the button's page, else the card's; the card itself opens its own page.
     */
    @JvmStatic
    fun jump(context: Context, msg: HomeMsg, type: Int) {
        // For types 1 and 2, an empty or missing button URL falls back to mJumpUrl, so type 1 with
        // a button URL of "" opens mJumpUrl. Any other type, such as 0, always opens mJumpUrl,
        // which may itself be null.
        val url = if (type == TYPE_BUTTON || type == TYPE_BOTTOM) {
            msg.mActionButton?.mUrl?.takeIf { it.isNotEmpty() } ?: msg.mJumpUrl
        } else {
            msg.mJumpUrl
        }
        WebNavigator.getInstance().openUrl(context, url)
    }
}
