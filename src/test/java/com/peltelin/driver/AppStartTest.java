/*
 * Checks the manifest wiring: Robolectric creates DriverApplication, the same object
 * AppContextHolder returns, and the package's launch intent points at OrderSelectorActivity.
 * Starting that activity with the launch intent must inflate its order selector container.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.util.AppContextHolder;
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestStartsApplicationAndLauncherActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(DriverApplication.class, app.getClass());
        assertSame(app, AppContextHolder.getAppContext());

        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // The launch intent names its target by component class, which must be the selector
        // activity.
        assertEquals(OrderSelectorActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume, so the layout is inflated before the lookup.
        OrderSelectorActivity activity = Robolectric.buildActivity(OrderSelectorActivity.class, launch)
                .setup().get();
        assertNotNull(activity.findViewById(R.id.order_selector_container));
    }
}
