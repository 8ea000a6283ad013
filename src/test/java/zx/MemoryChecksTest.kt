/*
 * Checks MemoryInfoUtils.setConfigAndCheckMemory, which takes a config array and returns a
 * Boolean, and HookConfig's switches per device model. config puts the system switch, total limit,
 * app switch and heap limit in slots 0, 1, 3 and 5, and -1.0 in the other seven. reset sets all
 * four back to -1.0 after each test, so no limit carries over.
 */
package zx

import com.didi.tools.performance.hook.utils.HookConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import testutil.OmegaLog

/** The memory checks before a sensor starts, and the switches of the performance hooks. */
@RunWith(RobolectricTestRunner::class)
class MemoryChecksTest {

    private fun config(sysSwitch: Double, totalLimit: Double, appSwitch: Double, heapLimit: Double) =
        doubleArrayOf(sysSwitch, totalLimit, -1.0, appSwitch, -1.0, heapLimit, -1.0, -1.0, -1.0, -1.0, -1.0)

    @After
    fun reset() {
        MemoryInfoUtils.setConfigAndCheckMemory(config(-1.0, -1.0, -1.0, -1.0))
    }

    @Test
    fun aSwitchedOnLimitThatIsMetFailsTheCheckAndIsReported() {
        // With every switch and limit at 1.0, the call returns true, and the tracked sensor event
        // still carries the app heap limit attribute.
        assertTrue(MemoryInfoUtils.setConfigAndCheckMemory(config(1.0, 1.0, 1.0, 1.0)))
        val sys = OmegaLog.lastAttrs("pub_sensor_register_failed_bt")!!
        assertTrue(sys.has("ad_app_mem_vm_heap_limit"))

        // System switch on with a total limit of 1_000_000_000.0 gives false, and the total status
        // says not enough.
        assertFalse(MemoryInfoUtils.setConfigAndCheckMemory(config(1.0, 1_000_000_000.0, 0.0, 1_000_000_000.0)))
        val attrs = OmegaLog.lastAttrs("pub_sensor_register_failed_bt")!!
        assertEquals("system_memory_total_not_enough", attrs.getString("ad_sys_mem_total_status"))

        // Switches swapped, system off and app on with the same high heap limit, also gives false;
        // sysMemIsEnough still holds after it.
        assertFalse(MemoryInfoUtils.setConfigAndCheckMemory(config(0.0, 1_000_000_000.0, 1.0, 1_000_000_000.0)))
        assertTrue(MemoryInfoUtils.sysMemIsEnough())
        // A one-slot array is accepted and gives true.
        assertTrue(MemoryInfoUtils.setConfigAndCheckMemory(doubleArrayOf(1.0)))
    }

    @Test
    fun hooksFollowTheirTogglesAndModelLists() {
        // HookConfig reads the model at each call, since changing the model between checks changes
        // the answers.
        ShadowBuild.setModel("MI 8")
        assertTrue(HookConfig.isIoThreadCountCheckEnabled())
        assertFalse(HookConfig.isThreadSuspendAbortHookEnabled())
        assertFalse(HookConfig.isIoThreadCountEnabled())
        ShadowBuild.setModel("Pixel 8")
        assertTrue(HookConfig.isThreadSuspendAbortHookEnabled())
        assertTrue(HookConfig.isIoThreadCountEnabled())
    }
}
