/*
 * Checks that DriverInfo reads car type and driver role from the "driverInfo" preferences, gives
 * defaults when they are absent, and that clearAll empties that file. DriverInfo is a singleton,
 * so its instance field is nulled to get a fresh object.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstance() {
        // Without this reset, an instance made earlier would carry over into this test.
        DriverInfo.instance = null;
    }

    @Test
    public void readsDriverPrefsWithDefaultsAndClearsThem() {
        DriverInfo empty = DriverInfo.getInstance(app);
        // With no stored values, the driver role is 2 and the car type is "".
        assertEquals(2, empty.getDriverRole());
        assertEquals("", empty.getCarType());

        // Nulling the instance again makes getInstance build a new object after the values below
        // are written.
        DriverInfo.instance = null;
        SharedPreferences prefs = app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before getInstance runs.
        prefs.edit().putString("car_type", "suv").putInt("driver_role", 1).commit();
        DriverInfo info = DriverInfo.getInstance(app);
        assertEquals("suv", info.getCarType());
        assertEquals(1, info.getDriverRole());

        info.clearAll();
        assertTrue(app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).getAll().isEmpty());
        // After clearAll the role falls back to the default of 2.
        assertEquals(2, info.getDriverRole());
    }
}
