/*
 * Checks TagInfo.optBackgroundColors, then how CustomTagFlowLayout turns a tag list into child
 * TagViews. The tag helper sets every text, icon and colour field, so each case can leave some of
 * them null or empty. The layout test reads each child's text colour, icon visibility, left text
 * padding and GradientDrawable background.
 */
package com.peltelin.driver.ui.tag;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.api.BusinessConfig;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.model.TagInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Order tags: the model's colour rule, and one TagView per tag in the flow layout. */
@RunWith(RobolectricTestRunner.class)
public class CustomTagFlowLayoutTest {

    private static TagInfo tag(String text, String textColor, String icon, String bg, String start, String end) {
        TagInfo tag = new TagInfo();
        tag.text = text;
        tag.textColor = textColor;
        tag.icon = icon;
        tag.backgroundColor = bg;
        tag.backgroundColorStart = start;
        tag.backgroundColorEnd = end;
        return tag;
    }

    @Test
    public void backgroundIsTheGradientOnlyWithBothEndsElseTheSingleColour() {
        // When both gradient ends are present they win over the single colour. An empty end counts
        // as missing, so the second case falls back to the single colour. With no single colour
        // either, the result is null.
        assertArrayEquals(new String[]{"#111111", "#222222"}, tag("a", null, null, "#333333", "#111111", "#222222").optBackgroundColors());
        assertArrayEquals(new String[]{"#333333"}, tag("a", null, null, "#333333", "#111111", "").optBackgroundColors());
        assertNull(tag("a", null, null, null, null, "#222222").optBackgroundColors());
    }

    @Test
    public void eachTagIsBoundToATagView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomTagFlowLayout layout = new CustomTagFlowLayout(activity);
        layout.setTags(new ArrayList<>(Arrays.asList(
                tag("Airport", "#00FF00", null, null, "#111111", "#222222"),
                tag("Paid", "bad colour", "http://127.0.0.1/icon.png", null, null, null))));
        assertEquals(2, layout.getChildCount());

        TagView first = (TagView) layout.getChildAt(0);
        TextView text = first.findViewById(R.id.tv_tip);
        assertEquals("Airport", text.getText().toString());
        // "#00FF00" parses to Color.GREEN.
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        assertEquals(View.GONE, first.findViewById(R.id.iv_icon).getVisibility());
        // With no icon the text has a left padding above zero; the second tag, which has an icon,
        // has a padding of 0.
        assertEquals(true, text.getPaddingLeft() > 0);
        GradientDrawable bg = (GradientDrawable) first.findViewById(R.id.ll_container).getBackground();
        // Both gradient ends become the drawable's colour pair, in order.
        assertArrayEquals(new int[]{Color.parseColor("#111111"), Color.parseColor("#222222")}, bg.getColors());

        TagView second = (TagView) layout.getChildAt(1);
        TextView secondText = second.findViewById(R.id.tv_tip);
        // The unparseable "bad colour" leaves the text white instead of failing the bind.
        assertEquals(Color.WHITE, secondText.getCurrentTextColor());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(0, secondText.getPaddingLeft());
        GradientDrawable secondBg = (GradientDrawable) second.findViewById(R.id.ll_container).getBackground();
        // A tag with no background fields at all gets a solid background in
        // BusinessConfig.DEFAULT_TAG_BACKGROUND.
        assertEquals(Color.parseColor(BusinessConfig.DEFAULT_TAG_BACKGROUND), secondBg.getColor().getDefaultColor());
    }
}
