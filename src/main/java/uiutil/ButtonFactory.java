/*
 * Builds styled buttons from button data and stacks them in a LinearLayout. addButtons passes each
 * array index as the button type, so the first button is positive and the rest negative.
 * createButton chooses background and text colour by scene, sizes the button in dp through
 * dipToPx, and wires a click that, unless ClickThrottle drops it, starts the button's procedure
 * and sends tracking events.
 */
package uiutil;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didi.safety.god.frame.R;
import com.didichuxing.dfbasesdk.act.DFBaseAct;

import java.util.Collections;

import component.ComponentCallback;
import procedure.ProcedureCallback;
import procedure.ProcedureNavigator;
import com.didi.sdk.business.api.EventTracker;

public class ButtonFactory {

    public static Button createButton(
            final DFBaseAct activity, final ProcedureResult.Buttons buttons, int buttonType,
            final ProcedureCallback callback, final ComponentCallback listener, final String eventCodeForButton, final int scene) {
        final Button ret = new Button(activity);
        // Only type 0 takes this branch; any other value, negatives included, gets the negative
        // background.
        if (buttonType == 0) {//positive
            if (scene == 3) {
                ret.setBackgroundResource(R.drawable.greatwall_positive_bg_hxz);
            }else if (scene == 4) {
                ret.setBackgroundResource(com.didichuxing.dfbasesdk.R.drawable.df_btn_positive_honghu);
            } else {
                ret.setBackgroundResource(R.drawable.greatwall_positive_bg);
            }
        } else {//negative
            if (scene == 3) {
                ret.setBackgroundResource(R.drawable.greatwall_button_negative_bg_hxz);
            }else if (scene == 4) {
                ret.setBackgroundResource(com.didichuxing.dfbasesdk.R.drawable.df_btn_negative_honghu);
            } else {
                ret.setBackgroundResource(R.drawable.greatwall_negative_bg);
            }
        }
        String text = buttons.text;
        ret.setText(text);

        // 按场景和按钮类型适配字体颜色
        if (scene == 3 && buttonType > 0) {
            ret.setTextColor(Color.BLACK);
        } else if (scene == 4 && buttonType > 0) {
            ret.setTextColor(activity.getResources().getColor(com.didichuxing.dfbasesdk.R.color.df_negtive_btn_color_honghu));
        }else {
            // White is the fallback colour. Scene 3 turns every non-zero type black, and scene 4
            // recolours every non-zero type.
            ret.setTextColor(Color.WHITE);
        }
        ret.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Full width, 50 dp tall with a 10 dp top margin; at density 2.0 that is 100 px high and a
        // 20 px margin.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(activity, 50));
        params.topMargin = dipToPx(activity, 10);
        ret.setLayoutParams(params);
        ret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // createButton sets no id, so unless a caller assigns one, v.getId() is View.NO_ID
                // (-1), the same key the no-argument isFastClick uses; taps on any of these
                // buttons within one second of each other are dropped.
                if (v != null && ClickThrottle.isFastClick(v.getId())) {
                    return;
                }
                ProcedureNavigator.startProcedure(activity, buttons.procedureId, callback, listener);
                // 分别上报标识和内容
                EventTracker.getInstance().trackEvent(eventCodeForButton,
                        Collections.singletonMap("detail", "" + buttons.text + "_" + buttons.procedureId));
                // Text containing the marker string also sends event "55" with the same detail,
                // built as text + "_" + procedureId, e.g. "Next_7"; a null text skips this but
                // reads "null_7" in the first event.
                if (!TextUtils.isEmpty(buttons.text) && buttons.text.contains("开始")){
                    EventTracker.getInstance().trackEvent("55",
                            Collections.singletonMap("detail", "" + buttons.text + "_" + buttons.procedureId));
                }

            }
        });
        return ret;
    }

    public static void addButtons(
            DFBaseAct act, final ProcedureCallback callback, LinearLayout linearLayout, ProcedureResult.Buttons[] buttonses,
            final ComponentCallback listener, final String eventCodeForButton, int scene) {
        // With no activity or container nothing is built; a null or empty array adds no buttons.
        if (act == null || linearLayout == null) {
            return;
        }
        if (buttonses != null && buttonses.length > 0) {
            for (int index = 0; index < buttonses.length; index++) {
                Button button = createButton(act, buttonses[index], index, callback, listener, eventCodeForButton, scene);
                linearLayout.addView(button);
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast: 3 dp at density 1.5 gives 4.5
     * + 0.5 = 5. Any exception reading the density, such as from a null context, returns 0.
     */
    public static int dipToPx(Context context, float dip) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return (int) (dip * density + 0.5f);
    }
}
