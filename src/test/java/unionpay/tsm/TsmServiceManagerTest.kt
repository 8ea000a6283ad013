/*
 * Checks TsmServiceManager, with Robolectric faking the installed service package and the bind.
 * installTsm sets the installed version name, which the manager reads to decide whether requests
 * are allowed and which protocol to use. bind registers TsmServiceStandIn for the service intent,
 * adds a listener and runs the main looper so the connection arrives. sendRequest and
 * sendVersionedRequest return a code at once and answer later through the ResultCallback, whose
 * calls land in events next to the connection events. setUp clears the static instance so each
 * test gets a new manager.
 */
package unionpay.tsm

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TsmServiceManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    /**
     * Records each callback as text with its interface id, plus the error code for errors, so one
     * list shows the order of everything.
     */
    private val results = object : ResultCallback {
        override fun onResult(interfaceId: Int, result: String?) { events.add("result $interfaceId") }
        override fun onError(interfaceId: Int, errorCode: String?, errorDesc: String?) { events.add("error $interfaceId $errorCode") }
    }
    private lateinit var manager: TsmServiceManager

    @Before
    fun setUp() {
        // Clearing the shared instance makes getInstance build a new manager, so no bind or
        // listener carries over from another test.
        TsmServiceManager.instance = null
        manager = TsmServiceManager.getInstance(app)
    }

    private fun installTsm(version: String) {
        // Installing again under the same package name replaces the version, which
        // theInstalledVersionPicksTheProtocol relies on.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.unionpay.tsmservice"; versionName = version
        })
    }

    private fun bind() {
        // The action and package must match the intent the manager binds with, so that Robolectric
        // hands it the registered service.
        val intent = Intent("com.unionpay.tsmservice.UPServiceTsmMini").setPackage("com.unionpay.tsmservice")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName("com.unionpay.tsmservice", "TsmService"), TsmServiceStandIn()
        )
        manager.addListener(object : TsmServiceListener {
            override fun onConnected() { events.add("connected") }
            override fun onDisconnected() { events.add("disconnected") }
        })
        assertTrue(manager.bindTsmService())
        // bindTsmService returns at once, and the connection is delivered on the main looper,
        // hence the idle before checking it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBoundServiceAnswersRequestsThroughTheResultCallback() {
        installTsm("01.00.80")
        val request = JSONObject().put("interfaceId", 4002)
        // Before any bind, sendRequest returns -1 and calls nothing back; events holds only
        // "connected" after the bind.
        assertEquals(-1, manager.sendRequest(request, JSONObject(), results, null))
        bind()
        assertTrue(manager.isBound)
        assertEquals(listOf("connected"), events)

        val pms = JSONObject()
        // Once bound with version 01.00.80, the request is accepted with 0, and sendRequest writes
        // jarVersionCode 79 into the pms object it was given.
        assertEquals(0, manager.sendRequest(request, pms, results, null))
        assertEquals(79, pms.getInt("jarVersionCode"))
        assertEquals(0, manager.sendVersionedRequest(null, results))
        shadowOf(Looper.getMainLooper()).idle()
        // Both answers come back as errors with code 10002: first for interface 4002, then for
        // 4001, the id sendVersionedRequest uses.
        assertEquals(listOf("connected", "error 4002 10002", "error 4001 10002"), events)

        manager.unbindTsmService()
        assertFalse(manager.isBound)
    }

    @Test
    fun badRequestsAndOldServicesAreRefusedWithTheirCodes() {
        bind()
        // A null request, or one without interfaceId, gives -3 even with no package installed, so
        // this check comes before the version check.
        assertEquals(-3, manager.sendRequest(null, JSONObject(), results, null))
        assertEquals(-3, manager.sendRequest(JSONObject(), JSONObject(), results, null))
        installTsm("01.00.50")
        // 01.00.50 is installed but refused: -8 for both kinds of request.
        assertEquals(-8, manager.sendRequest(JSONObject().put("interfaceId", 1), JSONObject(), results, null))
        assertEquals(-8, manager.sendVersionedRequest(null, results))
    }

    @Test
    fun theInstalledVersionPicksTheProtocol() {
        // With no package installed, the check fails.
        assertFalse(manager.checkTsmVersion())
        installTsm("01.00.15")
        assertTrue(manager.checkTsmVersion())
        // Of the versions tried, 01.00.15 and 01.00.18 pass and 01.00.10 does not, and only
        // 01.00.18 switches to the new protocol.
        assertFalse(manager.useNewProtocol)
        installTsm("01.00.10")
        assertFalse(manager.checkTsmVersion())
        installTsm("01.00.18")
        assertTrue(manager.checkTsmVersion())
        assertTrue(manager.useNewProtocol)
    }
}
