package com.didi.hummer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Hummer render engine's entry (its entry points are this stand-in's own). The engine is not here: register registers a
 * namespace; render gives a card's view, a text view showing the card's template with each
 * {{key}} replaced by the card's data; callMethod records the last call of each method on a view
 * (its tag, keyed by method).
 */
public final class HummerEngine {

    private static final Map<String, HummerConfig> NAMESPACES = new ConcurrentHashMap<>();

    private HummerEngine() {
    }

    public static void register(Context context, HummerConfig config) {
        NAMESPACES.put(config.namespace, config);
    }

    public static View render(Context context, String namespace, String template, Map<String, ?> data) {
        if (!NAMESPACES.containsKey(namespace)) {
            throw new IllegalStateException("namespace " + namespace + " is not registered");
        }
        String text = template;
        for (Map.Entry<String, ?> e : data.entrySet()) {
            text = text.replace("{{" + e.getKey() + "}}", String.valueOf(e.getValue()));
        }
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    @SuppressWarnings("unchecked")
    public static void callMethod(View view, String method, Map<String, ?> params) {
        Map<String, Object> calls = view.getTag() instanceof Map ? (Map<String, Object>) view.getTag() : new ConcurrentHashMap<>();
        calls.put(method, params);
        view.setTag(calls);
    }
}
