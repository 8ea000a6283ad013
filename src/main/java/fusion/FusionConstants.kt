/*
 * Shared top-level constants for a hybrid web container. They cover the user agent string, bridge
 * error codes, keys for a sensitive-URL-parameter monitoring event, offline-package broadcast
 * names, response source header values, disk cache layout and sizing, numeric resource source
 * codes, component names, and a JavaScript template that injects load metrics into the page.
 */
package fusion

const val FUSION_UA = "FusionKit/2.0.0"
const val TRACE_ID_LENGTH = 11

/** Fusion Error Code */
const val ERROR_CODE_NO_MODULE = "403"
/**
 * The error codes are strings, not integers, so they must be compared as text.
 */
const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_CALLBACK = "402"

const val PRELOAD_TAG = "[PreLoadBackground]"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
/**
 * The name is spelled KRY and must be referenced as written.
 */
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
/**
 * This value is an integer, while the other attribute constants here are string keys.
 */
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1

const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
/**
 * The message code is an integer, while the two event types below are the strings "0" and "1".
 */
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val FUSION_HEADER_SOURCE_CACHE = "cache"

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

const val VERSION = 202206
/**
 * ENTRY_METADATA and ENTRY_BODY are indices 0 and 1, and ENTRY_COUNT is the total of 2.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2
const val MAX_DIR_LEN_M = 150
const val HYBRID_DIR = "fusioncache"
const val MAX_SIZE_MULTIPLIER = 0.1F
/**
 * A multiplier of 0.0F makes any size computed from it zero.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0F

/**
 * These five source codes run from 1 to 5 and must stay distinct.
 */
const val OFFLINE = 1
const val DISK = 2
const val HTTP = 3
const val SYSTEM = 4
const val ACTIVE = 5

const val WHITE_CHECKER = "whiteChecker"
const val WEB_ASSEMBLER = "webAssembler"
const val WEB_DELEGATE = "webDelegate"

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
/**
 * The template has eight %s slots, filled in order. The first, webviewLoadTime, is unquoted, so it
 * must be a number or JS expression; the other seven are inserted inside single quotes.
 */
const val UPLOAD_JS = "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"
