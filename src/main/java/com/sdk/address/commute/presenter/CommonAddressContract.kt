/*
 * Splits the home/company page in two. The View is driven by the presenter and shows the address
 * rows, the progress, the backup-server switch and the page start and finish. The Presenter is
 * called by the page with the user's actions and with activity results.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import com.sdk.poibase.model.common.RpcCommonPoi

/** The home / company address page. */
interface CommonAddressContract {
    interface View {
        fun updateHomeView(homePoi: RpcCommonPoi?)
        fun updateCompanyView(companyPoi: RpcCommonPoi?)
        fun showProgress(cancelable: Boolean)
        fun updateBackupServerSwitch(switch: Boolean)
        fun onBackupServerResult(success: Boolean)
        fun onPageStart()
        fun onPageFinish()
    }

    interface Presenter {
        fun setPoi(activity: Activity, itemType: Int, modify: Boolean, successTextId: Int)
        fun deletePoi(itemType: Int)
        fun onBackPressed()
        fun setBackupServerEnabled(enabled: Boolean)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
