/*
 * Checks two device-support gates under Robolectric: isSupportSdkAbi passes only when the running
 * SDK lies inside the given range and the ABI is one the build reports, and the model check
 * compares the model string exactly.
 */
package devicesupport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceSupportTest {

    @Test
    public void supportNeedsTheSdkRangeAndTheAbi() {
        String abi = Build.SUPPORTED_ABIS[0];
        int sdk = Build.VERSION.SDK_INT;
        assertTrue(DeviceSupportKt.isSupportSdkAbi(sdk, sdk, abi));
        // A range that starts above the running SDK level fails even with a supported ABI.
        assertFalse(DeviceSupportKt.isSupportSdkAbi(sdk + 1, sdk + 5, abi));
        assertFalse(DeviceSupportKt.isSupportSdkAbi(1, sdk, "no-such-abi"));
        assertTrue(DeviceSupportKt.getDeviceSupported(1, sdk, abi, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void onlyTheListedModelIsASupportedDevice() {
        ShadowBuild.setModel("OPPO R9m");
        assertTrue(sy.DeviceSupport.isSupportedDevice());
        // The same model in lower case is rejected, so the comparison is case-sensitive.
        ShadowBuild.setModel("oppo r9m");
        assertFalse(sy.DeviceSupport.isSupportedDevice());
    }
}
