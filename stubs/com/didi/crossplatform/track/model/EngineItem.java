package com.didi.crossplatform.track.model;

/**
 * Stand-in for the cross-platform track SDK's engine model: only its CommonIndicator, the named
 * measure a track report is about.
 */
public final class EngineItem {

    private EngineItem() {
    }

    public static class CommonIndicator {
        private final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
