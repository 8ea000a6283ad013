/*
 * Default log file name and tag constants for the logger package.
 */
package com.didi.sdk.foundation.logger

internal const val DEFAULT_LOG_FILE = "default_main"
internal const val DEFAULT_LOG_TAG = "default"
