// Stand-in for the common map SDK's POI select marker view; the app's code names its animation
// callback only.
package com.didi.sdk.map.common.base.widget;

public class CommonPoiSelectMarkerView {

    public interface OnAnimationFinishListener {
        void onFinish();
    }
}
