/*
 * Loads and edits a user's commute reminder settings: to-work time, to-home time and the
 * trip-message push switch. The constructor derives one CommuteParam from the address parameters.
 * Each edit clones that base, changes one field and posts it through requestCommuteInfo. The view
 * is updated only after the server answers with errno 0. Every callback first checks
 * isActivityInvalid, so nothing touches the view once the activity is gone.
 */
package com.sdk.address.commute.presenter

import android.content.Context
import android.text.TextUtils

import com.didi.sdk.util.ToastHelper
import com.sdk.address.R
import com.sdk.address.util.AddressLog
import com.sdk.address.util.CommuteTracker
import com.sdk.address.util.NetworkErrorChecker
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult

import callback.Callback
import model.CommuteInfoModel

import java.io.IOException

class TripRemindPresenter(private val mTargetView: TripRemindContract.View, private val mContext: Context, private val mAddressParam: AddressParam<*, *>) : TripRemindContract.Presenter {

    private val mCommuteInfoModel: CommuteInfoModel = CommuteInfoModel(mContext)
    private val mCommuteParam: CommuteParam = CommuteParam.getCommuteParam(mAddressParam)

    override fun loadCommuteInfo() {
        AddressLog.debug(TAG, "getCommuteInfo()")
        mCommuteInfoModel.getCommuteInfo(mCommuteParam, object : Callback<CommuteResult> {
            override fun onSuccess(result: CommuteResult?) {
                AddressLog.debug(TAG, "onSuccess() commuteResult== $result")
                // A null result also yields a null commuteInfo here, so a missing body and a
                // non-zero errno both end in onFail(null), which shows the failure state.
                val commuteInfo = result?.commuteInfo
                if (commuteInfo == null) {
                    onFail(null)
                    return
                }
                if (result?.errno != 0) {
                    onFail(null)
                    return
                }
                if (mTargetView.isActivityInvalid) {
                    return
                }
                // Empty or null times leave the view's current value in place instead of clearing
                // it.
                if (!TextUtils.isEmpty(commuteInfo.toWorkTime)) {
                    mTargetView.setWorkTime(commuteInfo.toWorkTime)
                }
                if (!TextUtils.isEmpty(commuteInfo.toHomeTime)) {
                    mTargetView.setHomeTime(commuteInfo.toHomeTime)
                }
                // Only the value 1 counts as switched on; 0 or any other number shows the tips as
                // off.
                mTargetView.setTripMessageTips(commuteInfo.isTripMessageTipsOpen == 1)
                mTargetView.showCommuteInfo(true)
            }

            override fun onFail(e: IOException?) {
                AddressLog.debug(TAG, "onFail() Error: $e")
                if (mTargetView.isActivityInvalid) {
                    return
                }
                mTargetView.showCommuteInfo(false)
            }
        })
    }

    override fun updateWorkTime(oldTime: String, toWorkTime: String?) {
        AddressLog.debug(TAG, "updateWorkTime() oldTime== $oldTime  newTime== $toWorkTime")
        // Skips the request when the new time is empty or unchanged; for example, old "08:30" and
        // new "08:30" sends nothing.
        if (toWorkTime == null || toWorkTime.isEmpty()) return
        if (TextUtils.equals(oldTime, toWorkTime)) return

        // The clone leaves mCommuteParam unchanged. Each request is therefore built from the
        // construction-time values plus this one field, not from earlier edits.
        val commuteParam = mCommuteParam.clone()
        commuteParam.toWorkTime = toWorkTime

        // The view shows the new time only after the server accepts it.
        requestCommuteInfo(commuteParam) { mTargetView.setWorkTime(toWorkTime) }
    }

    override fun updateHomeTime(oldTime: String, toHomeTime: String?) {
        AddressLog.debug(TAG, "updateHomeTime() oldTime== $oldTime  newTime== $toHomeTime")
        if (toHomeTime == null || toHomeTime.isEmpty()) return
        if (TextUtils.equals(oldTime, toHomeTime)) return

        val commuteParam = mCommuteParam.clone()
        commuteParam.toHomeTime = toHomeTime

        requestCommuteInfo(commuteParam) { mTargetView.setHomeTime(toHomeTime) }
    }

    /**
     * Unlike the time edits, this posts even when the switch state is unchanged.
     */
    override fun updateTripMessageTips(commute_push_switch: Boolean) {
        val commuteParam = mCommuteParam.clone()
        commuteParam.commute_push_switch = if(commute_push_switch) 1 else 0

        requestCommuteInfo(commuteParam) {
            mTargetView.setTripMessageTips(commute_push_switch)
            // Tracks the numeric flag sent to the server, 1 or 0, rather than the Boolean.
            CommuteTracker.trackPushSwitch(CommuteTracker.getHomeInfo(), CommuteTracker.getWorkInfo(), commuteParam.commute_push_switch)
        }
    }

    // Posts the changed commute settings and runs onSuccess once the server accepts them.
    private fun requestCommuteInfo(params: CommuteParam, onSuccess: () -> Unit) {
        AddressLog.debug(TAG, "getCommuteInfo()")

        // Loading is shown before posting and hidden on both outcomes, except when the activity
        // has become invalid.
        mTargetView.setLoading(true)
        mCommuteInfoModel.postCommuteInfo(params, object : Callback<CommuteResult> {
            override fun onSuccess(result: CommuteResult?) {
                AddressLog.debug(TAG, "onSuccess() commuteResult== $result")
                // A non-zero errno goes through onFail(null), so the toast shown depends on how
                // isNetworkError classifies a null exception.
                if (result?.errno != 0) {
                    onFail(null)
                    return
                }
                if (mTargetView.isActivityInvalid) {
                    return
                }
                mTargetView.hideLoading()
                onSuccess.invoke()
            }

            override fun onFail(e: IOException?) {
                AddressLog.debug(TAG, "onFail() Error: $e")
                if (mTargetView.isActivityInvalid) {
                    return
                }
                mTargetView.hideLoading()
                if (NetworkErrorChecker.isNetworkError(e)) {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_net)
                } else {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_message)
                }
            }
        })
    }

    companion object {
        private const val TAG = "TripRemindPresenter"
    }
}
