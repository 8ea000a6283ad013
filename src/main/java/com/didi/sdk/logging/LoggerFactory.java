package com.didi.sdk.logging;

import logging.Logger;

/**
 * Hands out the app's named loggers.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
