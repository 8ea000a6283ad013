/*
 * Contract for a guide view: returns a layout resource ID, handles configuration changes and takes
 * a color scheme.
 */
package te;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public interface GuideView {
    @LayoutRes
    int getLayout();

    void onConfigurationChanged(Configuration newConfig);

    void setViewColor(GuideResponseResult.ViewColor viewColor);
}
