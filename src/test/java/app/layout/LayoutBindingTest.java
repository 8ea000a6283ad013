/*
 * Checks the view binding classes. inflate builds a layout and exposes each view that has an id as
 * a field. The three-argument inflate can attach the root to a parent. bind throws for the first
 * id it cannot find.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.didi.sdk.business.core.sfc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateBindsEveryNamedView() {
        FragmentUnavailableBinding page = FragmentUnavailableBinding.inflate(inflater);
        assertEquals(R.id.tv_tip, page.tvTip.getId());
        // layoutError is itself a binding for an included layout, so the id sits on that binding's
        // root.
        assertEquals(R.id.layout_error, page.layoutError.getRoot().getId());
        // vBackground is a direct child of the page root.
        assertSame(page.getRoot(), page.vBackground.getParent());

        HomeOrderTabBinding tab = HomeOrderTabBinding.inflate(inflater);
        // In this layout the root view is itself a named view, so both fields point to the same
        // object.
        assertSame(tab.getRoot(), tab.layout);
        assertEquals(R.id.tv_text, tab.tvText.getId());
    }

    @Test
    public void attachToParentAddsTheRootToIt() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true the root is added to parent.
        CityItemBinding item = CityItemBinding.inflate(inflater, parent, true);
        assertSame(parent, item.getRoot().getParent());
        assertEquals(R.id.tv_city_name, item.cityName.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        try {
            // An empty FrameLayout lacks every id, and bind throws a NullPointerException whose
            // message ends with the id name of the missing view, tv_platform_rules being the first
            // one looked up.
            PlatformRulesBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/tv_platform_rules"));
        }
    }
}
