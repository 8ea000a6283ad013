/*
 * Binds CountyOrderSwitchFoldView to regions built by a local helper and checks its visibility,
 * its title and the intent its click starts. A region that is not hidden, a region with an empty
 * title, or a null region leaves the view GONE. Only a hidden region with a non-empty title makes
 * it VISIBLE, fills the title view and, on click, starts an activity whose data is the region's
 * url.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.core.modesettings.R;
import com.didi.sdk.business.core.modesettings.model.CountyOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The county-order fold entry shows only for a hidden region with a title and opens its url. */
@RunWith(RobolectricTestRunner.class)
public class CountyOrderSwitchFoldViewTest {

    /**
     * Every region gets a fresh CountyInfo and the same url, so the cases differ only in the
     * hidden flag and the title.
     */
    private static CountyOrder.CountyRegion region(boolean hidden, String title) {
        CountyOrder.CountyRegion region = new CountyOrder.CountyRegion();
        region.isHidden = hidden;
        region.countyInfo = new CountyOrder.CountyInfo();
        region.countyInfo.title = title;
        region.countyInfo.url = "https://127.0.0.1/county";
        return region;
    }

    @Test
    public void shownForAHiddenTitledRegionAndOpensItsUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountyOrderSwitchFoldView view = new CountyOrderSwitchFoldView(activity);

        view.bindRegion(region(false, "County orders"));
        assertEquals(View.GONE, view.getVisibility());
        view.bindRegion(region(true, ""));
        assertEquals(View.GONE, view.getVisibility());
        // bindRegion accepts null and keeps the view hidden rather than failing.
        view.bindRegion(null);
        assertEquals(View.GONE, view.getVisibility());

        view.bindRegion(region(true, "County orders"));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("County orders", ((TextView) view.findViewById(R.id.county_order_switch_fold_title_tv)).getText().toString());
        view.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://127.0.0.1/county", opened.getDataString());
    }
}
