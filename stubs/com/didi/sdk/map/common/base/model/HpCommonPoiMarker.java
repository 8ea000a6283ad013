// Stand-in for the common map SDK's POI marker (no renderer): its animation ends at once and then
// tells the listener.
package com.didi.sdk.map.common.base.model;

import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;

public class HpCommonPoiMarker {

    public void startAnimation(CommonPoiSelectMarkerView.OnAnimationFinishListener listener) {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
