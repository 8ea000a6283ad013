/*
 * Checks map vendor selection inside the app's own process, whose name here equals the package
 * name. A vendor passed in is kept, a null vendor gets the fallback asserted below, and a null
 * context still returns the vendor passed in. The tile switch is off, and the navigation feature
 * is an empty string.
 */
package j0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.didi.common.map.MapVendor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import s30.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class MapVendorSelectorTest {

    @Test
    public void thisAppsProcessKeepsTheCallersVendorAndNoneBecomesDidi() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), DeviceInfo.getProcessName(app));
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app));
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, app));
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.TENCENT, null));
        assertFalse(MapVendorSelector.isHawaiiGoogleTileEnabled(app));
        assertEquals("", MapVendorSelector.getNaviFeature());
    }
}
