/*
 * Checks ImConfig's getters over the "imconfig" preferences. Phone and driver id are read as
 * stored, and the uid is parsed from the driver id. Absent values give null, "0" and 0.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstance() {
        // The instance, cachedPhone and cachedUid are static, so all three are reset to keep
        // values from leaking between tests.
        ImConfig.instance = null;
        ImConfig.cachedPhone = null;
        ImConfig.cachedUid = 0;
    }

    @Test
    public void readsPhoneDriverIdAndUid() {
        ImConfig config = ImConfig.getInstance(app);
        assertNull(config.getPhone());
        // With no stored id, getDriverId gives "0" rather than null.
        assertEquals("0", config.getDriverId());
        assertEquals(0L, config.getUid());
        assertNull(config.getLoginToken());

        // Values are written after the first reads. The same object then returns them, so the
        // earlier null and 0 did not stick.
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit()
                .putString("driver_phone", "13800000000").putString("new_driver_id", "5566").commit();
        assertEquals("13800000000", config.getPhone());
        assertEquals("5566", config.getDriverId());
        // The id string "5566" is parsed to the uid 5566L.
        assertEquals(5566L, config.getUid());
        assertEquals("5566", config.getDriverId());
    }

    @Test
    public void nonNumericDriverIdGivesUidZero() {
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit()
                .putString("new_driver_id", "abc").commit();
        // A non-numeric id gives uid 0 instead of throwing.
        assertEquals(0L, ImConfig.getInstance(app).getUid());
    }
}
