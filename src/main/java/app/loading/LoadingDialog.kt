/*
 * Presents a loading indicator through the DialogService interface by wrapping a DialogWrapper.
 * Every show call goes through showInternal, which may replace the message, shows the dialog and,
 * for a positive timeout, posts a lazily built runnable that calls dismiss. dismiss closes the
 * dialog, asks Schedulers to remove that runnable and clears the field. Exceptions thrown while
 * showing or dismissing are swallowed.
 */
package app.loading

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import app.widgets.DefaultWidgetFactory
import app.widgets.DialogWrapper
import app.widgets.WidgetFactory
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ThreadHelper
import com.didi.sdk.tools.widgets.R

open class LoadingDialog(
    context: Context,
    msg: String?,
    cancelable: Boolean = true,
    dimEnable: Boolean = true,
    factory: WidgetFactory = DefaultWidgetFactory()
) :
    DialogServiceProvider.DialogService {
    @JvmField
    protected var mDialog: DialogWrapper?
    protected var mAutoDismissRunnable: Runnable? = null

    init {
        // A null msg falls back to the kf_default_loading_tips resource, but an empty string is
        // passed through unchanged.
        val dialogMsg = msg ?: context.resources.getString(R.string.kf_default_loading_tips)
        mDialog = DialogWrapper.create(context, dialogMsg, cancelable, dimEnable, factory)
    }

    override fun show(): Dialog? {
        showInternal()
        return mDialog
    }

    override fun showWithMessage(msg: String?): Dialog? {
        showInternal(msg)
        return mDialog
    }

    override fun showWithTimeout(timeout: Long): Dialog? {
        showInternal(timeout = timeout)
        return mDialog
    }

    override fun dismiss() {
        if (null != mDialog) {
            try {
                mDialog!!.dismiss()
            } catch (e: Exception) {
            }
        }
        if (null != mAutoDismissRunnable) {
            Schedulers.instance.removeMainAction(mAutoDismissRunnable!!)
            // With the field cleared, the next timed show builds a new runnable.
            mAutoDismissRunnable = null
        }
    }

    override fun getInstance(): Dialog? {
        return mDialog
    }

    override fun isShowing(): Boolean {
        return isLoading
    }

    private fun showInternal(msg: String? = null, timeout: Long = 0) {
        try {
            if (null != mDialog) {
                // A null or empty msg keeps the current text, so show() after
                // showWithMessage("Saving") still shows "Saving".
                if (!TextUtils.isEmpty(msg)) {
                    mDialog!!.setMessage(msg)
                }
                mDialog!!.show()
                // A timeout of 0 or less shows the dialog with no auto-dismiss; a timeout of 3000
                // posts dismiss after 3000 ms.
                if (timeout > 0) {
                    scheduleAutoDismiss()
                    ThreadHelper.postDelayed(mAutoDismissRunnable, timeout)
                }
            }
        } catch (e: Exception) {
        }
    }

    val isLoading: Boolean
        get() = null != mDialog && mDialog!!.isDialogShowing()

    private fun scheduleAutoDismiss() {
        // Repeated timed shows reuse one runnable until dismiss clears it.
        if (null == mAutoDismissRunnable) {
            mAutoDismissRunnable = Runnable {
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            msg: String?,
            cancelable: Boolean = true,
            dimEnable: Boolean = true,
            factory: WidgetFactory?
        ): LoadingDialog {
            // A null factory gets the same DefaultWidgetFactory that the constructor uses as its
            // default.
            return LoadingDialog(context, msg, cancelable, dimEnable, (factory ?: DefaultWidgetFactory()))
        }
    }
}
