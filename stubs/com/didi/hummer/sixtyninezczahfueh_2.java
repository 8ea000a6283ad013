package com.didi.hummer;

/**
 * Stand-in for the Hummer render engine's config (named as its callers name it): its trace and
 * namespace, made by the builder that sixtyninephspm_2 gives.
 */
public class sixtyninezczahfueh_2 {
    public final com.didi.hummer.trace.sixtyninefkgqgot_2 trace;
    public final String namespace;

    private sixtyninezczahfueh_2(Builder builder) {
        trace = builder.trace;
        namespace = builder.namespace;
    }

    public static Builder sixtyninephspm_2() {
        return new Builder();
    }

    public static final class Builder {
        private com.didi.hummer.trace.sixtyninefkgqgot_2 trace;
        private String namespace;

        public Builder sixtyninephspm(com.didi.hummer.trace.sixtyninefkgqgot_2 trace) {
            this.trace = trace;
            return this;
        }

        public Builder sixtyninephspm(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public sixtyninezczahfueh_2 sixtyninephspm() {
            return new sixtyninezczahfueh_2(this);
        }
    }
}
