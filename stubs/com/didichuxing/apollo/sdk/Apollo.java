package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the toggle SDK (remote feature switches and experiments). Toggles are looked up
 * by name in the local table; a name the table does not hold is off, or the caller's default
 * where the call gives one, and its experiment has no parameters. Member names are those the
 * callers use: sixtyninezviemvq reads a toggle, sixtyninehlkxt reads one with a default.
 */
public final class Apollo {

    /** Local toggle table: name to on/off and experiment parameters. */
    static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();

    private Apollo() {
    }

    public static IToggle sixtyninezviemvq(String name) {
        return sixtyninehlkxt(name, false);
    }

    public static IToggle sixtyninehlkxt(String name, boolean defaultAllow) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle
                : new Toggle(defaultAllow, Collections.<String, Object>emptyMap());
    }

    static final class Toggle implements IToggle, IExperiment {
        private final boolean allow;
        private final Map<String, Object> params;

        Toggle(boolean allow, Map<String, Object> params) {
            this.allow = allow;
            this.params = params;
        }

        @Override
        public boolean sixtyninephspm() {
            return allow;
        }

        @Override
        public IExperiment sixtyninevdwcou() {
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T sixtyninefkgqgot(String key, T defaultValue) {
            Object value = params.get(key);
            if (value == null) {
                return defaultValue;
            }
            if (defaultValue instanceof Integer && value instanceof Number) {
                return (T) Integer.valueOf(((Number) value).intValue());
            }
            if (defaultValue instanceof Long && value instanceof Number) {
                return (T) Long.valueOf(((Number) value).longValue());
            }
            return (T) value;
        }
    }
}
