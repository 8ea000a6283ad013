/*
 * Drives the home/company page. On creation it shows the stored backup-server flag, then loads
 * home and company through a recommend request into the PoiManager's POI source. Setting an
 * address opens the address-select page with the item type as request code. onActivityResult
 * writes the returned POI to the home or company slot, and deleting writes null to that slot. The
 * backup-server flag lives only in private preferences.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.poi.RecommendManager
import com.didi.sdk.util.ToastHelper
import com.sdk.address.util.AddressConstants
import com.sdk.address.util.AddressLog
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug
import de0.RecommendListener
import poimanager.PoiManager
import java.io.IOException

/**
 * The home / company page's logic: loads home and company through the address recommendation
 * into the PoiManager (whose listener updates the page), sets one by the address-select page's
 * result (item type 3 home, 4 company; the type is the request code), deletes one, and keeps the
 * backup-server switch in the app's preferences.
 */
class CommonAddressPresenter(
    private val view: CommonAddressContract.View,
    context: Context,
    private val addressParam: AddressParam<*, *>
) : CommonAddressContract.Presenter {

    /**
     * Holding the application context keeps the presenter from retaining the activity whose
     * context was passed in.
     */
    private val context: Context = context.applicationContext
    private val prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private var successTextId = 0

    init {
        // The flag defaults to true, so the switch shows on until it is turned off once.
        view.updateBackupServerSwitch(prefs.getBoolean(KEY_BACKUP_SERVER, true))
        // This start is paired with onPageFinish in both the success and the failure callback.
        view.onPageStart()
        RecommendManager(this.context).recommend(addressParam, object : RecommendListener {
            override fun onSuccess(rpcRecSug: RpcRecSug?) {
                view.onPageFinish()
                // A null answer or a non-zero errno leaves the stored home and company as they
                // were; a null home_poi or company_poi is passed on as it is.
                if (rpcRecSug != null && rpcRecSug.errno == 0) {
                    PoiManager.getInstance(this@CommonAddressPresenter.context).poiSource()
                        .setPois(rpcRecSug.home_poi, rpcRecSug.company_poi)
                }
            }

            override fun onFailure(e: IOException?) {
                view.onPageFinish()
            }
        })
    }

    override fun setPoi(activity: Activity, itemType: Int, modify: Boolean, successTextId: Int) {
        // Kept for onActivityResult, which runs after the select page returns; a second setPoi
        // before then replaces it.
        this.successTextId = successTextId
        val intent = Intent(AddressConstants.addressSelectedAction)
            .setPackage(activity.packageName)
            .putExtra(AddressConstants.addressTypeKey, itemType)
        try {
            // The item type is also the request code, which is how onActivityResult later tells
            // home (3) from company (4).
            activity.startActivityForResult(intent, itemType)
        } catch (e: ActivityNotFoundException) {
            // When no page answers the action, only a debug line is written and the user sees
            // nothing.
            AddressLog.debug(TAG, "no address page: ${e.message}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        // Canceled results, missing data and extras that are not an RpcPoi end here, with no
        // toast.
        val poi = data?.getSerializableExtra(AddressConstants.addrKey) as? RpcPoi ?: return
        val source = PoiManager.getInstance(context).poiSource()
        // Request codes other than 3 and 4 return before the toast.
        when (requestCode) {
            HOME -> source.setHome(poi)
            COMPANY -> source.setCompany(poi)
            else -> return
        }
        // An id of zero means no message was asked for.
        if (successTextId != 0) ToastHelper.showToast(context, successTextId)
    }

    override fun deletePoi(itemType: Int) {
        val source = PoiManager.getInstance(context).poiSource()
        when (itemType) {
            // Deleting stores null in that slot; other item types are ignored.
            HOME -> source.setHome(null)
            COMPANY -> source.setCompany(null)
        }
    }

    override fun onBackPressed() {
        // Back only ends the page's progress state here.
        view.onPageFinish()
    }

    override fun setBackupServerEnabled(enabled: Boolean) {
        // apply writes to disk asynchronously, so the view is told of success at once, without
        // waiting for the write.
        prefs.edit().putBoolean(KEY_BACKUP_SERVER, enabled).apply()
        view.updateBackupServerSwitch(enabled)
        view.onBackupServerResult(true)
    }

    /**
     * HOME and COMPANY serve as both item types and request codes; PREFS and KEY_BACKUP_SERVER
     * name the preference file and the key that hold the switch.
     */
    companion object {
        private const val TAG = "CommonAddressPresenter"
        const val HOME = 3
        const val COMPANY = 4
        const val PREFS = "common_address"
        const val KEY_BACKUP_SERVER = "backup_server"
    }
}
