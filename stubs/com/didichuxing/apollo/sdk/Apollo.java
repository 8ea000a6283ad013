/*
 * Toggles sit in one volatile JSON map that init swaps in whole, so a read sees either no config
 * or a complete one. Before init, every read logs "toggle config not loaded" and returns the
 * caller's default. A missing or unreadable config still installs an empty map, so listeners fire
 * and reads log "toggle not in config". A listener added after init is called at once, and each
 * init calls every registered listener. Experiment params take the default's type: numbers are
 * truncated toward zero for Integer and Long, text that is not a number gives the default, and a
 * null default returns the raw value unconverted.
 */
package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.util.Log;

import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Apollo feature-toggle SDK (com.didichuxing.apollo.sdk.Apollo). Toggles and their
 * experiment params come from the config the app ships (res/raw/apollo_toggles.json, loaded by
 * {@link #init}): {"toggles": {name: {"allow": bool, "experiment": {"name": .., "params": {..}}}}}.
 * Each read is reported to the registered {@link ILogDelegate}: an {@link ApolloLog} for a toggle of
 * the config, an {@link ApolloErrorLog} for a name the config lacks (that toggle is then off, or
 * allowed by the caller's default).
 */
public final class Apollo {

    private static final String TAG = "Apollo";
    static final String CONFIG_RESOURCE = "apollo_toggles";

    private static volatile JSONObject toggles;
    private static volatile ILogDelegate logDelegate;
    private static final List<OnCacheLoadedListener> CACHE_LISTENERS = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    /** Loads the shipped toggle config and tells the cache listeners. */
    public static void init(Context context) {
        JSONObject loaded = new JSONObject();
        int id = context.getResources().getIdentifier(CONFIG_RESOURCE, "raw", context.getPackageName());
        if (id != 0) {
            try (InputStream in = context.getResources().openRawResource(id)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                JSONObject root = new JSONObject(out.toString("UTF-8"));
                JSONObject t = root.optJSONObject("toggles");
                if (t != null) {
                    loaded = t;
                }
            } catch (IOException | JSONException e) {
                Log.e(TAG, "cannot read toggle config", e);
            }
        } else {
            Log.w(TAG, "no toggle config shipped");
        }
        toggles = loaded;
        for (OnCacheLoadedListener listener : CACHE_LISTENERS) {
            listener.onCacheLoaded();
        }
    }

    public static void setLogDelegate(ILogDelegate delegate) {
        logDelegate = delegate;
    }

    public static void addCacheLoadedListener(OnCacheLoadedListener listener) {
        CACHE_LISTENERS.add(listener);
        if (toggles != null) {
            listener.onCacheLoaded();
        }
    }

    public static void removeCacheLoadedListener(OnCacheLoadedListener listener) {
        CACHE_LISTENERS.remove(listener);
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** A name missing from the config gives a toggle allowed as defaultAllow, with no experiment. */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        JSONObject config = toggles;
        JSONObject entry = (config == null || name == null) ? null : config.optJSONObject(name);
        ILogDelegate delegate = logDelegate;
        if (entry == null) {
            if (delegate != null) {
                delegate.saveErrorLog(new ApolloErrorLog(name,
                        config == null ? "toggle config not loaded" : "toggle not in config"));
            }
            return new Toggle(defaultAllow, null);
        }
        JSONObject expJson = entry.optJSONObject("experiment");
        Toggle toggle = new Toggle(entry.optBoolean("allow", false),
                expJson == null ? null : new Experiment(expJson));
        if (delegate != null) {
            List<Map.Entry<String, Object>> params = new ArrayList<>();
            params.add(new AbstractMap.SimpleEntry<>("toggle", (Object) name));
            params.add(new AbstractMap.SimpleEntry<>("allow", (Object) (toggle.allow() ? 1 : 0)));
            if (expJson != null) {
                params.add(new AbstractMap.SimpleEntry<>("experiment", (Object) expJson.optString("name")));
            }
            delegate.saveLog(new ApolloLog(params));
        }
        return toggle;
    }

    static final class Toggle implements IToggle {
        private final boolean allow;
        private final IExperiment experiment;

        Toggle(boolean allow, IExperiment experiment) {
            this.allow = allow;
            this.experiment = experiment;
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return experiment;
        }
    }

    static final class Experiment implements IExperiment {
        private final JSONObject json;

        Experiment(JSONObject json) {
            this.json = json;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            JSONObject params = json.optJSONObject("params");
            Object raw = (params == null || key == null) ? null : params.opt(key);
            if (raw == null || raw == JSONObject.NULL || defaultValue == null) {
                return raw == null || raw == JSONObject.NULL ? defaultValue : (T) raw;
            }
            try {
                if (defaultValue instanceof String) {
                    return (T) raw.toString();
                }
                if (defaultValue instanceof Boolean) {
                    return (T) (raw instanceof Boolean ? raw : Boolean.valueOf(raw.toString()));
                }
                if (defaultValue instanceof Number) {
                    double d = raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(raw.toString());
                    if (defaultValue instanceof Integer) return (T) Integer.valueOf((int) d);
                    if (defaultValue instanceof Long) return (T) Long.valueOf((long) d);
                    if (defaultValue instanceof Float) return (T) Float.valueOf((float) d);
                    if (defaultValue instanceof Double) return (T) Double.valueOf(d);
                }
                if (defaultValue.getClass().isInstance(raw)) {
                    return (T) raw;
                }
            } catch (NumberFormatException e) {
                Log.w(TAG, "param " + key + " is not a number: " + raw);
            }
            return defaultValue;
        }

        @Override
        public JSONObject toJson() {
            return json;
        }
    }
}
