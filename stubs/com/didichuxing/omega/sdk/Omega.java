/*
 * Stand-in for the Omega analytics SDK (com.didichuxing.omega.sdk): each event is logged under
 * the tag "Omega" with its attributes.
 */
package com.didichuxing.omega.sdk;

import android.util.Log;

import java.util.Map;

public class Omega {

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Log.i("Omega", eventId + " " + attrs);
    }
}
