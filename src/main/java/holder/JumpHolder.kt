/*
 * Feeds home-list items carrying a HomeMsg to a subclass's handleHomeMsg and supplies three jump
 * actions, each calling JumpRouter with a fixed type and then reporting statistics under "home".
 * bind is final, so every subclass shares one type check.
 */
package holder

import android.view.View
import com.didi.sdk.business.api.DebugHelper
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListApi.Item
import com.didi.sdk.business.core.home.util.HomeReport
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import jump.JumpRouter

abstract class JumpHolder(itemView: View) : HHHomeListAdapter.BaseHolder(itemView) {
    /**
     * Jump type codes passed to JumpRouter.jump.
     */
    private val TYPE_JUMP_CARD = 3
    private val TYPE_JUMP_BUTTON = 1
    private val TYPE_JUMP_BOTTOM = 2

    /**
     * Process home msg
     */
    abstract fun handleHomeMsg(msgHH: HomeMsg)

    final override fun bind(itemData: Item, position: Int) {
        when (itemData.type) {
            // Only these item types are cast to HomeMsg; data of another class makes the cast
            // throw.
            3, 20, 5, 6 -> {
                handleHomeMsg(itemData.data as HomeMsg)
            }
            // Mismatched types only fail loudly in debuggable builds
            else -> if (DebugHelper.getInstance().isDebuggable) {
                // Release builds skip other types silently, leaving the holder unbound.
                throw IllegalStateException(
                    "The type(" + itemData.type + ") mismatch, " +
                            "expect type is 3 or 6 or 5"
                )
            }
        }
    }

    /**
     * Overrides that skip super lose both the jump and the report.
     */
    protected open fun onJumpCard(msgHH: HomeMsg) {
        JumpRouter.jump(itemView.context, msgHH, TYPE_JUMP_CARD)
        HomeReport.reportStatistics("home", msgHH.mStatisticsContent)
    }

    protected open fun onJumpButton(msgHH: HomeMsg) {
        JumpRouter.jump(itemView.context, msgHH, TYPE_JUMP_BUTTON)
        HomeReport.reportStatistics("home", msgHH.mStatisticsContent)
    }

    protected open fun onJumpBottom(msgHH: HomeMsg) {
        JumpRouter.jump(itemView.context, msgHH, TYPE_JUMP_BOTTOM)
        HomeReport.reportStatistics("home", msgHH.mStatisticsContent)
    }

}
