/*
 * Builds CommonAddressContainer and CommuteInfoGatheringContainer inside a plain FragmentActivity.
 * A HostActivity object hands them that activity and records page start, page finish and
 * backup-server notices in hostCalls. Home and company addresses for uid D1 come from the back end
 * served by BackEndHost. A set address is revised through a menu dialog, and an unset one through
 * the address-select page. The backup switch asks for confirmation only when it is turned off.
 */
package com.sdk.address.commute.container

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.poi.UserInfoProvider
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.util.AddressConstants
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import commutehost.CommuteContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil

/** The home / company page: loaded from the back end, revised, deleted, and the backup switch. */
@RunWith(RobolectricTestRunner::class)
class CommonAddressContainerTest {

    @get:Rule
    val backEndHost = BackEndHost()
    private lateinit var activity: FragmentActivity
    private val hostCalls = mutableListOf<String>()

    private val host = object : CommuteContract.HostActivity {
        // The lateinit activity is read on each access, so the host works only after setUp has
        // built the activity.
        override val activity: FragmentActivity get() = this@CommonAddressContainerTest.activity
        override val supportFragmentManager: FragmentManager get() = activity.supportFragmentManager
        override fun onPageStart() { hostCalls += "start" }
        override fun onPageFinish() { hostCalls += "finish" }
        override fun showProgress(cancelable: Boolean) {}
        override fun notifyBackupServer(container: CommuteContainer, success: Boolean) { hostCalls += "backup $success" }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun homeAndCompanyAreLoadedRevisedAndDeleted() {
        val parent = LinearLayout(activity)
        activity.setContentView(parent)
        val container = CommonAddressContainer(host)
        container.inflateView(LayoutInflater.from(activity), parent, AddressParam<Any, Any>().apply {
            // addressType 3 comes back as the request code when the address-select page is
            // started.
            addressType = 3
            getUserInfoCallback = object : UserInfoProvider {
                override fun getToken() = "t"
                override fun getUid() = "D1"
                override fun getPhone() = "p"
            }
        })
        val home = parent.findViewById<TextView>(R.id.home_company_item_home_view)
        val company = parent.findViewById<TextView>(R.id.home_company_item_company_view)
        // Loading is asynchronous; the host's onPageFinish marks its end, and the wait lasts up to
        // 10 s.
        idleUntil("the finish", 10_000) { hostCalls.contains("finish") }
        assertEquals("Lakeside Apartments", home.text.toString())
        assertEquals("Science Park North Gate", company.text.toString())

        // The menu of a set address: its second item deletes it.
        home.performClick()
        // idle runs the posted work so that the menu DialogFragment has been added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("revise_home_company_tag") as DialogFragment
        val items = (menu.dialog as AlertDialog).listView
        // Clicking item 1 deletes the home address, and the view falls back to its unset text.
        items.performItemClick(items.getChildAt(1), 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Set home address", home.text.toString())

        // An unset address opens the address-select page; its answer sets it.
        home.performClick()
        // Home is now unset, so the click starts the address-select action for a result instead of
        // opening the menu.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressConstants.addressSelectedAction, started.intent.action)
        assertEquals(3, started.requestCode)
        val picked = RpcPoi(RpcPoiBaseInfo().apply { poi_id = "P9"; displayname = "New Home" })
        // The result is handed to the container with the same request code 3 and the picked POI
        // under addrKey. The container then shows the new name and an "Address set" toast.
        container.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra(AddressConstants.addrKey, picked))
        assertEquals("New Home", home.text.toString())
        assertEquals("Address set", ShadowToast.getTextOfLatestToast())
        container.onDestroy()
    }

    @Test
    fun turningTheBackupOffNeedsConfirmingAndOnDoesNot() {
        val parent = LinearLayout(activity)
        activity.setContentView(parent)
        val container = CommonAddressContainer(host)
        container.inflateView(LayoutInflater.from(activity), parent, AddressParam<Any, Any>())
        val backup = parent.findViewById<CommonAddressBackupServerLayout>(R.id.home_company_item_backup_server_view)
        // With default params the backup switch starts on.
        assertTrue(backup.isChecked)

        backup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Turning the switch off waits for confirmation: it stays on until the positive button of
        // the sync_dialog_close_tag dialog is clicked.
        assertTrue(backup.isChecked)
        val confirm = activity.supportFragmentManager.findFragmentByTag("sync_dialog_close_tag") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(backup.isChecked)

        backup.performClick()
        assertTrue(backup.isChecked)
        // Both the off change and the on change notify the host with success true, and turning the
        // switch on shows no dialog.
        assertEquals(listOf("backup true", "backup true"), hostCalls.filter { it.startsWith("backup") })
        container.onDestroy()
    }

    @Test
    fun theInfoGatheringPageAddsItsExplanationToTheContent() {
        val parent = LinearLayout(activity)
        val container = CommuteInfoGatheringContainer(host)
        container.inflateView(LayoutInflater.from(activity), parent, AddressParam<Any, Any>())
        // The info-gathering page adds exactly one child to the parent, and its onBackPressed
        // returns false.
        assertEquals(1, parent.childCount)
        assertEquals("Your commute times are used to remind you of trips.",
            parent.findViewById<TextView>(R.id.commute_info_gathering_explain).text.toString())
        assertFalse(container.onBackPressed())
    }
}
