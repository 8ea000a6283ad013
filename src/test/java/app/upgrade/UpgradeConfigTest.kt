/*
 * Checks two pieces of the upgrade module. UpgradeConfigAdapter supplies the context, activity,
 * title, version code and position. UpdateInfo.fromResponse turns one update answer into a single
 * download. The adapter is read again after the driver is placed and after an activity starts, so
 * each getter has to query its source on every call; a value cached at construction would fail the
 * later asserts.
 */
package app.upgrade

import android.app.Activity
import android.app.Application
import app.update.model.UpdateInfo
import app.update.model.UpdateResponse
import com.didi.sdk.business.api.AppInfoService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.BackEndHost.Companion.placeDriverAt

/** The upgrade module's view of the app, and the update that a check answers. */
@RunWith(RobolectricTestRunner::class)
class UpgradeConfigTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theAdapterReadsTheAppsServicesAfreshOnEachCall() {
        val config = UpgradeConfigAdapter()
        // With no activity started, the context falls back to the application and the activity is
        // null.
        assertSame(app, config.getContext())
        assertNull(config.getActivity())
        // The title is the app_name string followed by a fixed suffix.
        assertEquals(app.getString(com.peltelin.driver.R.string.app_name) + " has a new version", config.getTitle())
        assertEquals(AppInfoService.getInstance().getVersionCode(), config.getVersionCode())
        assertEquals(0, config.getBusinessId())
        assertNull(config.getUserId())
        // Before any position is placed, the latitude reads 0.0.
        assertEquals(0.0, config.getLatitude(), 0.0)

        // The position is placed after the adapter was built, yet the adapter reports it, down to
        // 1e-9.
        placeDriverAt(31.23, 121.47)
        assertEquals(31.23, config.getLatitude(), 1e-9)
        assertEquals(121.47, config.getLongitude(), 1e-9)

        // Once an activity is resumed, the context getter and the activity getter both return it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, config.getContext())
        assertSame(activity, config.getActivity())
    }

    @Test
    fun anUpdateWithAPatchDownloadsThePatchElseTheApk() {
        // The answer offers a full apk of 50 000 000 bytes and also a non-empty patch URL for a 2
        // 000 000-byte patch.
        val response = UpdateResponse().apply {
            apkUrl = "https://dl.driver.example/app.apk"
            apkMd5 = "a1"
            apkSize = 50_000_000
            patchUrl = "https://dl.driver.example/app.patch"
            patchSize = 2_000_000
        }
        val patch = UpdateInfo.fromResponse(response)
        // A non-empty patchUrl selects the patch: isApk is false and url is the patch URL, while
        // apkSize still carries the full apk's size.
        assertFalse(patch.isApk)
        assertEquals(response.patchUrl, patch.url)
        assertEquals(50_000_000, patch.apkSize)

        // When patchUrl is emptied, fromResponse falls back to the apk URL and its MD5.
        response.patchUrl = ""
        val apk = UpdateInfo.fromResponse(response)
        assertTrue(apk.isApk)
        assertEquals(response.apkUrl, apk.url)
        assertEquals("a1", apk.apkMd5)
        // A null response gives null rather than an empty UpdateInfo.
        assertNull(UpdateInfo.fromResponse(null))
    }
}
