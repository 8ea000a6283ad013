/*
 * Global attributes are merged into an event only where it lacks that key, so the event's own
 * value wins, and putGlobalAttr with a null value removes the key. Events tracked before init are
 * logged but not written to the file. The record method is synchronized, so lines from different
 * threads don't mix.
 */
package com.didichuxing.omega.sdk;

import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Omega analytics SDK (com.didichuxing.omega.sdk.Omega): every tracked event,
 * together with the global attributes set so far, is written to the log (tag "Omega") and, once
 * {@link #init} has run, appended as one JSON line to files/omega_events.log. Nothing is uploaded.
 */
public final class Omega {

    public static final String TAG = "Omega";
    static final String RECORD_FILE = "omega_events.log";

    private static final Map<String, Object> GLOBAL_ATTRS = new ConcurrentHashMap<>();
    private static final Random SAMPLER = new Random();
    private static volatile Context appContext;

    private Omega() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static void putGlobalAttr(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            GLOBAL_ATTRS.remove(key);
        } else {
            GLOBAL_ATTRS.put(key, value);
        }
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = newEvent(eventId);
        event.setLabel(label);
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    /** Tracks the event with the given probability (0..1). */
    public static void trackEventSampled(Event event, float sample) {
        if (SAMPLER.nextFloat() < sample) {
            trackEvent(event);
        }
    }

    public static void trackEvent(Event event) {
        if (event == null || event.getEventId() == null) {
            Log.w(TAG, "dropped event without id");
            return;
        }
        for (Map.Entry<String, Object> global : GLOBAL_ATTRS.entrySet()) {
            event.putAttrIfAbsent(global.getKey(), global.getValue());
        }
        String line = event.toJson().toString();
        Log.i(TAG, line);
        record(line);
    }

    private static synchronized void record(String line) {
        Context context = appContext;
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), RECORD_FILE);
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            Log.w(TAG, "cannot record event", e);
        }
    }
}
