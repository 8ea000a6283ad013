/*
 * Loads a trip's route for a given travel id and shows it as a dialog on the current top activity.
 * queryRouteAndShow shows a loading indicator and sends the request through TravelRequests. Both
 * callback branches hide the indicator, then either pass the dialog model to showDialogOn or show
 * the server error message as a toast. The object keeps one shared dialogFragment reference.
 * showDialogOn will not open a new dialog while that one is showing, and the reference is cleared
 * by dismissDialog or by DialogDismissListener when the fragment reports dismissal.
 */
package app.travel.route

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityApi
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.LoadingApi
import com.didi.sdk.business.api.ToastApi
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtil
import com.didi.sdk.tools.utils.TextUtil
import dialog.RouteDialogFragment
import rk.TravelRequests

object TravelRouteDialogManager {

    /**
     * Set only after a fragment has been shown; it is reset to null by dismissDialog or by the
     * fragment's dismiss listener.
     */
    private var dialogFragment: RouteDialogFragment? = null

    const val TAG = "TravelRouteDialogManager -> "

    @JvmStatic
    fun dismissDialog() {
        // The reference is cleared only when the dialog is currently showing; a stored fragment
        // that is not showing stays referenced.
        dialogFragment?.let {
            if (it.isShowing) {
                it.dismiss()
                dialogFragment = null
            }
        }
    }

    @JvmStatic
    fun queryRouteAndShow(travelId: String?) {
        // An empty id returns before any loading indicator or request, so nothing needs hiding.
        if (TextUtil.isEmpty(travelId)) return

        // Every path out of the callback below hides this indicator again.
        LoadingApi.getInstance().showLoading()
        TravelRequests().queryRoute(travelId, object : NetRequestCallback<SFCQueryRouteResponse> {

            override fun onReceiveError(message: String?, response: BaseNetResponse?) {
                LoadingApi.getInstance().hideLoading()
                ToastApi.getInstance().showToast(response?.errmsg)
            }

            override fun onReceiveResponse(message: String?, response: SFCQueryRouteResponse?) {
                LoadingApi.getInstance().hideLoading()
                // Both conditions must hold; for example, errno 0 with a null dialogModel goes to
                // the toast branch.
                if (response?.dialogModel != null && response.errno == 0) {
                    showDialogOn(travelId.toString(), response.dialogModel)
                } else {
                    ToastApi.getInstance().showToast(response?.errmsg)
                }
            }
        })
    }

    private fun showDialogOn(
        travelId: String,
        dataModel: SFCRouteDialogModel
    ) {
        // While a dialog is showing, a newly arrived response is dropped and only logged.
        dialogFragment?.let {
            if (it.isShowing) {
                ApiLogManager.getLogger().info(TAG, "HomeDmcCenterDialogFragment isShowing")
                return
            }
        }

        val topActivity = ActivityApi.getInstance().getTopActivity()
        if (ActivityUtil.isInvalid(topActivity)) {
            ApiLogManager.getLogger()
                .info(TAG, "HomeDmcCenterDialogFragment topActivity is illegal")
            return
        }
        // The dialog needs a support FragmentManager, so a top activity that is not a
        // FragmentActivity ends the call without showing anything.
        val fm = (topActivity as? FragmentActivity)?.supportFragmentManager ?: run {
            ApiLogManager.getLogger()
                .info(TAG, "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null")
            return
        }
        val fragment = RouteDialogFragment.newInstance(travelId, dataModel)
        // The listener clears the shared reference when this fragment is dismissed.
        fragment.setOnDismissListener(DialogDismissListener())
        fragment.showIn(fm)
        // The reference is stored after showing, so later calls see this dialog as the one
        // showing.
        dialogFragment = fragment
    }

    internal class DialogDismissListener : RouteDialogFragment.OnDismissListener {
        override fun onDismiss() {
            dialogFragment = null
        }
    }
}
