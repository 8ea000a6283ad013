/*
 * Attributes keep their insertion order and go under "attrs", with null values as JSON null and
 * null keys skipped. An empty label is left out. time is when the Event was built, not when it was
 * tracked. putNetType reports "NONE" before Omega.init, because it needs Omega's context.
 */
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.Omega;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Omega analytics SDK's event record: an event id, an optional label and its
 * attributes. Built by Omega.newEvent and sent with Omega.trackEvent.
 */
public class Event {

    private final String eventId;
    private String label;
    private final Map<String, Object> attrs = new LinkedHashMap<>();
    private final long time = System.currentTimeMillis();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public synchronized void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public synchronized void putAllAttrs(Map<String, ?> values) {
        if (values != null) {
            attrs.putAll(values);
        }
    }

    public synchronized void putAttrIfAbsent(String key, Object value) {
        if (!attrs.containsKey(key)) {
            attrs.put(key, value);
        }
    }

    /** Adds the current network type ("WIFI", "MOBILE", ... or "NONE") as attribute "net_type". */
    public void putNetType() {
        String type = "NONE";
        Context context = Omega.getContext();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                type = info.getTypeName();
            }
        }
        putAttr("net_type", type);
    }

    public synchronized JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("eventId", eventId);
            if (label != null && !label.isEmpty()) {
                json.put("label", label);
            }
            json.put("time", time);
            JSONObject attrJson = new JSONObject();
            for (Map.Entry<String, Object> e : attrs.entrySet()) {
                if (e.getKey() != null) {
                    attrJson.put(e.getKey(), e.getValue() == null ? JSONObject.NULL : JSONObject.wrap(e.getValue()));
                }
            }
            json.put("attrs", attrJson);
        } catch (JSONException ignored) {
            // keys are non-null, values wrapped: nothing to reject
        }
        return json;
    }
}
