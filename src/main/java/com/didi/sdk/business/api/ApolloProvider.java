package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The business modules' access to the feature toggles: one toggle by name, read from the toggle
 * SDK on each call.
 */
public final class ApolloProvider {

    private static final ApolloProvider INSTANCE = new ApolloProvider();

    private ApolloProvider() {
    }

    public static ApolloProvider getInstance() {
        return INSTANCE;
    }

    public Toggle get(String name) {
        return new Toggle(Apollo.getToggle(name));
    }

    /** One toggle: whether it is on, and its experiment's parameters. */
    public static final class Toggle {
        private final IToggle toggle;

        Toggle(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean isAllow() {
            return toggle.allow();
        }

        public int getParam(String key, int defaultValue) {
            Integer value = toggle.getExperiment().getParam(key, defaultValue);
            return value == null ? defaultValue : value;
        }
    }
}
