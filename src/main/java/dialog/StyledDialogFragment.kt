/*
 * Restyles a bottom-style dialog. Each getter calls the parent and changes the returned view only
 * when it is non-null.
 */
package dialog

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.dpToPx
import com.didi.sdk.tools.widgets.KfTextView

class StyledDialogFragment : HHDialogFragment {
  constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo)

  override fun getIconView(): ImageView? {
    return super.getIconView()?.also {
      it.layoutParams = it.layoutParams.apply {
        // Width and height come from the same dimension resource, so the icon stays square.
        width = dpToPx(R.dimen._150_dp)
        height = dpToPx(R.dimen._150_dp)
      }
    }
  }

  override fun getTitleView(): KfTextView? {
    return super.getTitleView()?.also {
      it.textSize = 18.0f
    }
  }
}
