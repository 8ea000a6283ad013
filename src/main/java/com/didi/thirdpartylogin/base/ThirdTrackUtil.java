/*
 * Builder that collects parameters for one event and scene, then passes them to
 * ThirdPartyLoginManager.trackEvent, which reports them on a background thread when a track
 * listener is set.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {

    public String event;
    public String scene;
    public Map<String, Object> params;

    public ThirdTrackUtil(String event) {
        this.event = event;
        this.params = new HashMap<>();
    }

    public ThirdTrackUtil(String event, String scene) {
        this.event = event;
        this.scene = scene;
        this.params = new HashMap<>();
    }

    public ThirdTrackUtil addParam(String key, Object value) {
        if (params != null) {
            // Null values and empty keys are dropped without error, and a repeated key overwrites
            // the earlier value. The method returns this so calls can be chained.
            if (!TextUtils.isEmpty(key) && value != null) {
                params.put(key, value);
            }
        }
        return this;
    }

    public void track(AbsThirdPartyLoginBase base) {
        ThirdPartyLoginManager.trackEvent(base, event, scene, params);
    }
}
