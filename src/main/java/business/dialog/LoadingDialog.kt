/*
 * Wraps a CustomDialog built once at construction into a loading indicator that the dialog service
 * can show, query and dismiss, with an optional timed auto-dismiss. The overridden show variants
 * all funnel into show(msg, timeout), which may replace the text, shows the dialog and, for a
 * positive timeout, posts a lazily created runnable that later calls dismiss. dismiss closes the
 * dialog, then passes that runnable to Schedulers.cancel and clears the field. Exceptions from the
 * dialog are swallowed, so callers never see a failure to show or dismiss.
 */
package business.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.DelayedTasks
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.widgets.R
import du.CustomDialog
import du.DefaultDialogFactory
import du.DialogFactory
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

open class LoadingDialog(
    context: Context,
    msg: String?,
    cancelable: Boolean = true,
    dimEnable: Boolean = true,
    factory: DialogFactory = DefaultDialogFactory()
) : DialogServiceProvider.DialogProvider {
    @JvmField
    var mDialog: CustomDialog? = null
    /**
     * Holds the auto-dismiss callback between show and dismiss; it is null until a show with a
     * positive timeout, and reset to null by dismiss.
     */
    var mAutoDismissRunnable: Runnable? = null

    init {
        // A null msg falls back to the kf_default_loading_tips string resource, so the dialog
        // always starts with some text.
        mDialog = CustomDialog.create(
            context,
            msg ?: context.resources.getString(R.string.kf_default_loading_tips),
            cancelable,
            dimEnable,
            factory
        )
    }

    override fun isShowing(): Boolean {
        return isLoading
    }

    override fun dismiss() {
        if (mDialog != null) {
            try {
                mDialog!!.dismiss()
            } catch (ignored: Exception) {
            }
        }
        // Passes the pending auto-dismiss to Schedulers.cancel, then nulls the field so the next
        // timed show builds a fresh runnable.
        mAutoDismissRunnable?.let {
            Schedulers.cancel(it)
            mAutoDismissRunnable = null
        }
    }

    /**
     * Shows with the current message and no timeout, so the dialog stays up until dismiss is
     * called.
     */
    override fun show(): Dialog? {
        show(null, 0L)
        return mDialog
    }

    override fun show(timeout: Long): Dialog? {
        show(null, timeout)
        return mDialog
    }

    override fun show(msg: String?): Dialog? {
        show(msg, 0L)
        return mDialog
    }

    override fun getInstance(): Dialog? {
        return mDialog
    }

    fun show(msg: String? = null, timeout: Long = 0L) {
        try {
            if (mDialog != null) {
                // An empty or null msg keeps the previous text, so show(null, 0L) reuses the
                // construction message.
                if (!TextUtils.isEmpty(msg)) {
                    mDialog!!.setMessage(msg)
                }
                mDialog!!.show()
                // For example, show("Saving", 3000L) sets the text, shows the dialog and posts the
                // runnable, so dismiss runs about 3000 ms later; a timeout of 0 or less posts
                // nothing.
                if (timeout > 0) {
                    scheduleAutoDismiss()
                    DelayedTasks.postDelayed(mAutoDismissRunnable, timeout)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * @return has showing loading dialog
     */
    val isLoading: Boolean
        get() {
            // Reports the CustomDialog's own isLoadingShowing state; isShowing delegates here.
            if (mDialog != null) {
                return mDialog!!.isLoadingShowing()
            }
            return false
        }

    /**
     * Reuses one runnable across timed shows rather than making a new one each time.
     */
    fun scheduleAutoDismiss() {
        if (mAutoDismissRunnable == null) {
            mAutoDismissRunnable = Runnable { dismiss() }
        }
    }

    companion object {
        /**
         * @param context a valid Context from Activity
         * @param msg     title message to show; the default loading tips are used when null
         *
         * @return a loading dialog created by the parameters given;
         * show() when needed.
         */
        @JvmStatic
        fun create(
            context: Context, msg: String?,
            cancelable: Boolean = true, dimEnable: Boolean = true,
            dialogFactory: DialogFactory?
        ): LoadingDialog {
            // A null dialogFactory falls back to DefaultDialogFactory, matching the constructor's
            // default.
            return LoadingDialog(
                context,
                msg,
                cancelable,
                dimEnable,
                dialogFactory ?: DefaultDialogFactory()
            )
        }
    }
}
