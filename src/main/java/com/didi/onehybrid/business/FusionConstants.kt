/*
 * Shared constants for offline package limits, state codes, error codes, monitoring event names
 * and keys, header source values, cache directory names and a metrics script template.
 */
package com.didi.onehybrid.business

const val OFFLINE: String = "offline"

// 单层资源大小上限:150m
const val MAX_DIR_LEN = (1024f * 1024f * 50f * 3f).toLong()

const val ERROR_CODE_NO_INTERFACE = 4

const val ERROR_CODE_OK = 0

const val SYSTEM_STATE = 1
const val HTTP_STATE = 2

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

const val ENTRY_COUNT = 11

const val WEB_ASSEMBLER_NAME = "webAssembler"
const val WEB_DELEGATE_NAME = "webDelegate"
const val WHITE_CHECKER_NAME = "whiteChecker"

/**
 * WEB_STATE equals HTTP_STATE, and DISK_STATE and ACTIVE_STATE equal SYSTEM_STATE, so these codes
 * can't be told apart by value alone.
 */
const val WEB_STATE = 2
const val DISK_STATE = 1
const val ACTIVE_STATE = 1

// 使用离线包监控埋点

const val FUSION_OFFLINE_EVENT_NAME = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"

// 缓存域名关键字监控事件

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val SENSITIVE_PARAM_MONITOR_EVENT = "tech_sensitive_param_monitor"
const val SENSITIVE_PARAM_MONITOR_PATH = "path"
const val SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val SENSITIVE_PARAM_MONITOR_KEY = "param_key"
const val SENSITIVE_PARAM_MONITOR_VALUE = "param_value"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"

/**
 * These codes are Strings, while ERROR_CODE_OK, ERROR_CODE_NO_INTERFACE and ERROR_CODE_CALLBACK
 * are Ints.
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "400"
const val ERROR_CODE_UNAUTHORIZED = "401"
const val ERROR_CODE_NO_MODULE = "402"
const val ERROR_CODE_FORBIDDEN = "403"

const val ERROR_CODE_CALLBACK = 10023

// web_performance监控事件
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val NET_SOURCE_NAME = "net"
const val ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin"
// header中添加的FUSION_SOURCE
const val FUSION_SOURCE_HEADER = "fusion_source"
const val MAX_SIZE_MULTIPLIER = 5
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = .1f
const val DEFAULT_SIZE_MULTIPLIER = 0f

const val FUSION_VERSION_CODE = 202206
const val FUSION_UA = "FusionKit/2.0.0"
/**
 * HEADER_SOURCE_OFFLINE is an Int, unlike the two String values here, so it must be turned into
 * text wherever a header string is expected.
 */
const val HEADER_SOURCE_NET = "0"
const val HEADER_SOURCE_CACHE = "1"
const val HEADER_SOURCE_OFFLINE = 3

// 缓存路径相关
const val CACHE_DIR_NAME = "cache"
const val FUSION_CACHE_DIR = "fusioncache"

/**
 * A String.format template with eight %s slots, filled in order. The load time goes in unquoted,
 * and the other seven go inside single quotes, so their values must contain no single quote.
 */
const val FUSION_METRICS_SCRIPT = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"
