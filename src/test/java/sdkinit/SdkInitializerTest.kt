/*
 * Checks that the config provider registered with SdkCore reads the host setting on every call,
 * not once. After each host switch the pay host follows the new first address, and the fixed
 * platform id, biz code and a stable, non-empty device id come from the same provider.
 */
package sdkinit

import com.didi.sdk.business.api.SdkCore
import com.didi.sdk.foundation.net.NetHostSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {

    @Test
    fun theStartHandsThePaySdkAProviderThatReadsTheHostSettingLive() {
        val app = RuntimeEnvironment.getApplication()
        val provider = SdkCore.getInstance().getConfig()!!
        NetHostSetting.use(app, "one", listOf("http://127.0.0.1:1111/"))
        // The address with a trailing slash and the one without both give a single slash before
        // pay, so the join tolerates either form.
        assertEquals("http://127.0.0.1:1111/pay", provider.getPayHost())
        NetHostSetting.use(app, "two", listOf("http://127.0.0.1:2222"))
        assertEquals("http://127.0.0.1:2222/pay", provider.getPayHost())
        assertEquals(2, provider.getPlatformId())
        assertEquals("101-7-001", provider.getBizCode())
        assertTrue(provider.getDeviceId().isNotEmpty())
        // Two reads give equal ids, so the device id stays stable across calls.
        assertEquals(provider.getDeviceId(), provider.getDeviceId())
    }
}
