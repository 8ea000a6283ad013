/*
 * Builds buttons through ButtonFactory.addButtons on a DFBaseAct and checks three things: what a
 * click does, how repeat clicks are dropped, and which colours and backgrounds each scene gives.
 * It also checks the two ButtonStylesKt styles on a plain TextView. A click hands the button's
 * procedureId to the started list and stores the listener in ActivityConstants.sCurrentCallback.
 * It also tracks the text and id under both the given event name and 55. ClickThrottle keeps the
 * last click time and view id in static fields, so setUp resets them before each test.
 */
package uiutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didichuxing.dfbasesdk.act.DFBaseAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import component.ComponentCallback;
import em.ButtonStylesKt;
import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class ButtonFactoryTest {

    private DFBaseAct activity;
    /**
     * Collects, in order, each procedure id the factory asks to start through started::add.
     */
    private final List<Integer> started = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DFBaseAct.class).setup().get();
        // Without this reset, the static throttle state would carry a recent click over from the
        // previous test and drop this test's first click.
        ClickThrottle.lastClickTime = 0;
        ClickThrottle.lastViewId = -1;
    }

    /**
     * Builds one button entry. addButtons below always passes two: the first text with id 7, then
     * Later with id 9.
     */
    private static ProcedureResult.Buttons button(String text, int procedureId) {
        ProcedureResult.Buttons b = new ProcedureResult.Buttons();
        b.text = text;
        b.procedureId = procedureId;
        return b;
    }

    /**
     * scene picks the style set, and btn_ck is the event name a click is tracked under.
     */
    private LinearLayout addButtons(int scene, ComponentCallback listener) {
        LinearLayout layout = new LinearLayout(activity);
        ButtonFactory.addButtons(activity, started::add, layout,
                new ProcedureResult.Buttons[]{button("开始认证", 7), button("Later", 9)}, listener, "btn_ck", scene);
        return layout;
    }

    @Test
    public void clickStartsTheNamedProcedureAndTracksIt() throws Exception {
        ComponentCallback listener = new ComponentCallback() { };
        LinearLayout layout = addButtons(0, listener);
        assertEquals(2, layout.getChildCount());
        // performClick returns true because the button has a click listener set.
        assertTrue(layout.getChildAt(0).performClick());

        assertEquals(List.of(7), started);
        // Uses == rather than assertEquals to check that the very same listener object was stored.
        assertTrue(ActivityConstants.sCurrentCallback == listener);
        // The detail is the button text and procedure id joined by an underscore, logged under the
        // passed event name and again under 55.
        assertEquals("开始认证_7", OmegaLog.lastAttrs("btn_ck").getString("detail"));
        assertEquals("开始认证_7", OmegaLog.lastAttrs("55").getString("detail"));
    }

    @Test
    public void secondClickWithinASecondIsDropped() {
        // A null listener is accepted, and a click still starts the procedure.
        LinearLayout layout = addButtons(0, null);
        layout.getChildAt(1).performClick();
        // This click comes within MIN_CLICK_INTERVAL of the first on the same view, so it starts
        // nothing.
        layout.getChildAt(1).performClick();
        assertEquals(List.of(9), started);
        // Moving the stored time back a full interval makes the next click count as late enough
        // without waiting on the clock.
        ClickThrottle.lastClickTime -= ClickThrottle.MIN_CLICK_INTERVAL;
        layout.getChildAt(1).performClick();
        assertEquals(List.of(9, 9), started);
    }

    @Test
    public void sceneStylesPickBackgroundsAndTextColours() {
        // Each addButtons call makes a fresh layout: child 0 is the first entry's button, child 1
        // the second's.
        Button positive = (Button) addButtons(3, null).getChildAt(0);
        Button negative3 = (Button) addButtons(3, null).getChildAt(1);
        Button negative4 = (Button) addButtons(4, null).getChildAt(1);
        Button negative0 = (Button) addButtons(0, null).getChildAt(1);
        assertEquals(com.didi.safety.god.frame.R.drawable.greatwall_positive_bg_hxz,
                shadowOf(positive.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, positive.getCurrentTextColor());
        // The second button's text colour depends on the scene: black for 3, a resource colour for
        // 4, white for 0.
        assertEquals(Color.BLACK, negative3.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(com.didichuxing.dfbasesdk.R.color.df_negtive_btn_color_honghu),
                negative4.getCurrentTextColor());
        assertEquals(Color.WHITE, negative0.getCurrentTextColor());
        // The height is 50 dp, converted through ButtonFactory.dipToPx with this activity's
        // resources.
        assertEquals(ButtonFactory.dipToPx(activity, 50), positive.getLayoutParams().height);
    }

    @Test
    public void buttonStylesSwitchBackgroundAndTextTogether() {
        TextView view = new TextView(activity);
        // A different padding on each side, so the later check shows the styles leave padding
        // alone.
        view.setPadding(5, 6, 7, 8);
        ButtonStylesKt.applyHighlightStyle(view);
        assertEquals(Color.WHITE, view.getCurrentTextColor());
        assertEquals(com.didi.sdk.business.view.R.drawable.hh_shape_bg_btn_highlight,
                shadowOf(view.getBackground()).getCreatedFromResId());
        // Switching back must replace both the text colour and the background.
        ButtonStylesKt.applyNormalStyle(view);
        assertEquals(Color.BLACK, view.getCurrentTextColor());
        assertEquals(com.didi.sdk.business.view.R.drawable.hh_shape_bg_btn_normal,
                shadowOf(view.getBackground()).getCreatedFromResId());
        assertEquals(6, view.getPaddingTop());
        // The normal style still leaves the view with a non-zero elevation.
        assertFalse(view.getElevation() == 0f);
    }
}
