/*
 * Builds and drives a screen section for the saved home and company addresses plus a backup-server
 * switch, forwarding user actions to a presenter and rendering what it reports. inflateView must
 * run first: it binds the item views, creates the presenter and registers a weakly held listener
 * with the POI source, so later changes to home or company refresh the matching row. Menu and
 * confirmation dialogs are shown on the host's fragment manager. onDestroy unregisters that
 * listener.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import poimanager.PoiListener
import poimanager.PoiManager

import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressLog
import com.sdk.address.util.CommonAddressUtils as CommonAddressUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi

import java.lang.ref.WeakReference

import commutehost.CommuteContract

import itemmenu.ItemMenuDialog

class CommonAddressContainer(hostActivity: CommuteContract.HostActivity) : CommuteContainer(hostActivity), CommonAddressContract.View, HomeCompanyItemView.Listener {

    /**
     * Null until inflateView runs, so every call made earlier through the safe-call operator does
     * nothing.
     */
    private var mPresenter: CommonAddressContract.Presenter? = null
    /**
     * Kept so onDestroy can remove the same instance that inflateView registered.
     */
    private var mHomeCompanyChangedListener: WeakPoiListener? = null
    private var mHomeItemView: HomeCompanyItemView? = null
    private var mCompanyItemView: HomeCompanyItemView? = null
    private var mBackupServerSwitch: CommonAddressBackupServerLayout? = null

    override fun inflateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.inflateView(inflate, parent, addressParam)
        val view = inflate.inflate(R.layout.commute_container_common_address, parent)
        // item type 3: home, 4: company
        mHomeItemView = view.findViewById(R.id.home_company_item_home_view)
        mHomeItemView?.setListener(3, this)

        mCompanyItemView = view.findViewById(R.id.home_company_item_company_view)
        mCompanyItemView?.setListener(4, this)
        mBackupServerSwitch = view.findViewById(R.id.home_company_item_backup_server_view)
        // The lambda reads isChecked from the switch layout at click time and passes it on as the
        // toggle value.
        mBackupServerSwitch?.apply {
            setOnSwitchClickListener {
                onBackupSwitchToggled(isChecked)
            }
        }
        mPresenter = CommonAddressPresenter(this, parent.context, addressParam)
        // The listener holds the container only weakly, so the POI source's listener list does not
        // keep it reachable.
        mHomeCompanyChangedListener = WeakPoiListener(this)
        PoiManager.getInstance(parent.context.applicationContext).poiSource().addListener(mHomeCompanyChangedListener)
    }

    override fun onClickToSet(itemType: Int) {
        AddressLog.debug(TAG, "onClickToSet() itemType== $itemType")
        // The false flag is the presenter's setPoi flag, which the revise path in onClickMenu
        // passes as true.
        mPresenter?.setPoi(hostActivity.activity, itemType, false, R.string.poi_one_address_set_success)
    }

    override fun onPageStart() {
        hostActivity.onPageStart()
    }

    override fun onPageFinish() {
        hostActivity.onPageFinish()
    }

    /**
     * Opens a two-item menu for an address row: the first item re-runs setPoi with the modify
     * message, the second deletes the address.
     */
    override fun onClickMenu(itemType: Int) {
        AddressLog.debug(TAG, "onClickMenu() itemType== $itemType")
        // Any item type other than 3 is treated as company, so type 4 picks the company strings.
        val reviseStringId = if (itemType == 3) R.string.revise_home_address else R.string.revise_company_address
        val deleteStringId = if (itemType == 3) R.string.delete_home_address else R.string.delete_company_address
        ItemMenuDialog.Builder()
                .setFirstItem(reviseStringId)
                .setSecondItem(deleteStringId)
                .setListener(object : ItemMenuDialog.Listener {
                    override fun onFirstItemClick(dialog: DialogFragment) {
                        mPresenter?.setPoi(hostActivity.activity, itemType, true, R.string.poi_one_address_modify_success)
                        dialog.dismiss()
                    }

                    override fun onSecondItemClick(dialog: DialogFragment) {
                        mPresenter?.deletePoi(itemType)
                        dialog.dismiss()
                    }
                })
                .create()
                .show(hostActivity.supportFragmentManager, "revise_home_company_tag")
    }

    /**
     * Always reports the back press as consumed and leaves any navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        mPresenter?.onBackPressed()
        return true
    }

    /**
     * A null POI, as sent by the removal callbacks, is passed straight to the item view.
     */
    override fun updateHomeView(homePoi: RpcCommonPoi?) {
        AddressLog.debug(TAG, "updateHomeView() displayName== ${homePoi?.displayName}")
        mHomeItemView?.setPoi(homePoi)
    }

    override fun updateCompanyView(companyPoi: RpcCommonPoi?) {
        AddressLog.debug(TAG, "updateCompanyView() displayName== ${companyPoi?.displayName}")
        mCompanyItemView?.setPoi(companyPoi)
    }

    override fun showProgress(cancelable: Boolean) {
        hostActivity.showProgress(cancelable)
    }

    override fun updateBackupServerSwitch(switch: Boolean) {
        AddressLog.debug(TAG, "updateBackupServerSwitch() switch== $switch")
        mBackupServerSwitch?.setBackupServerSwitch(switch)
    }

    /**
     * A true value only opens the confirmation dialog and changes nothing yet; a false value calls
     * setBackupServerEnabled(true) at once.
     */
    private fun onBackupSwitchToggled(switch: Boolean) {
        AddressLog.debug(TAG, "onClickBackupSwitch() switch== $switch")
        if (switch) {
            showConfirmDialog()
        } else {
            mPresenter?.setBackupServerEnabled(true)
        }
    }

    private fun showConfirmDialog() {
        AddressLog.debug(TAG, "showConfirmDialog()")
        // Uses the switch's application context, so if the switch was never found, no dialog is
        // shown.
        val context = mBackupServerSwitch?.context?.applicationContext
        if (context != null) {
            val dialog = CommonDialog.Builder(context)
                    .setTitle(context.getString(R.string.sync_dialog_title_msg))
                    .setContent(context.getString(R.string.sync_dialog_content_msg))
                    .setNegativeButton(context.getString(R.string.sync_dialog_cancel_msg)) { d: CommonDialog, _: View ->
                        d.dismiss()
                    }
                    .setPositiveButton(R.string.sync_dialog_ok_msg) { d: CommonDialog, _: View ->
                        d.dismiss()
                        // The presenter is asked to set the backup server to false only when the
                        // user confirms. Cancel just dismisses, and setCancelable(false) means the
                        // dialog cannot be dismissed any other way.
                        mPresenter?.setBackupServerEnabled(false)
                    }.setCancelable(false)
                    .create()
            dialog.show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
        }
    }

    /**
     * Passes the presenter's result up to the host along with this container.
     */
    override fun onBackupServerResult(success: Boolean) {
        hostActivity.notifyBackupServer(this, success)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the application context from the host activity, which differs from the parent view
        // context used when the listener was registered.
        PoiManager.getInstance(hostActivity.activity.applicationContext).poiSource().removeListener(mHomeCompanyChangedListener)
        mHomeCompanyChangedListener = null
    }

    /**
     * Maps each POI source callback to the matching view update. Once the container is no longer
     * reachable, get() returns null and every callback does nothing.
     */
    private class WeakPoiListener(container: CommonAddressContainer) : PoiListener {

        private val weakReference = WeakReference<CommonAddressContainer>(container)

        override fun onHomeChanged(homePoi: RpcPoi?) {
            weakReference.get()?.updateHomeView(CommonAddressUtil.toRpcCommonPoi(homePoi))
        }

        override fun onCompanyChanged(companyPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView(CommonAddressUtil.toRpcCommonPoi(companyPoi))
        }

        /**
         * Calls get() again for each row, so if the container is cleared between the two calls,
         * only the home row is updated.
         */
        override fun onPoisChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            weakReference.get()?.updateHomeView(CommonAddressUtil.toRpcCommonPoi(homePoi))
            weakReference.get()?.updateCompanyView(CommonAddressUtil.toRpcCommonPoi(companyPoi))
        }

        /**
         * Clears both rows by passing null, the same path used by the single-row removal
         * callbacks.
         */
        override fun onAllRemoved() {
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onCompanyRemoved() {
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onHomeRemoved() {
            weakReference.get()?.updateHomeView(null)
        }
    }

    /**
     * The base class handles the result first; the presenter then gets the same request code,
     * result code and data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "CommonAddressContainer"
    }
}
