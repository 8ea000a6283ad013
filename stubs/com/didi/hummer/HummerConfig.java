package com.didi.hummer;

/**
 * Stand-in for the Hummer render engine's config: its trace and
 * namespace, made by the builder that builder() gives.
 */
public class HummerConfig {
    public final com.didi.hummer.trace.HummerTrace trace;
    public final String namespace;

    private HummerConfig(Builder builder) {
        trace = builder.trace;
        namespace = builder.namespace;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private com.didi.hummer.trace.HummerTrace trace;
        private String namespace;

        public Builder setTrace(com.didi.hummer.trace.HummerTrace trace) {
            this.trace = trace;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public HummerConfig build() {
            return new HummerConfig(this);
        }
    }
}
