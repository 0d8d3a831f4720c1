/*
 * Holds the compile-time constants shared by the fusion package: a user-agent string, component
 * and config keys, resource-source codes, response header keys and values, cache sizing values,
 * error codes, event names and a JavaScript template that injects metrics into a page. The
 * file-level JvmName lets Java callers read them as static fields of FusionConstants.
 */
@file:JvmName("FusionConstants")

package fusion

const val FUSION_UA = "FusionKit/2.0.0"

const val WEB_ASSEMBLER = "webAssembler"
const val WEB_DELEGATE = "webDelegate"

const val TRACE_ID_LENGTH = 11

// TraceId为11位

const val OFFLINE = 1
/**
 * Source codes are distinct ints: OFFLINE is 1, DISK is 2, HTTP is 3 and SYSTEM is 4, with DISK
 * and SYSTEM declared further down.
 */
const val HTTP = 3

// 离线资源 被命中的三个来源
const val FUSION_HEADER_KEY = "fusion_source"

// header 头key和value
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
/**
 * This is the standard CORS response header name, kept beside the fusion header keys.
 */
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
/**
 * This is a format template with eight %s slots filled in order. The first becomes an unquoted
 * JavaScript value, and the other seven become single-quoted strings. The javascript: prefix and
 * the self-invoking function let it run as a URL load that sets window.FKMetrics.
 */
const val UPLOAD_JS = "javascript:(function () { \n" +
		"                             window.FKMetrics={}; \n" +
		"                              window.FKMetrics.webviewLoadTime = %s;\n" +
		"                               window.FKMetrics.behavior_id='%s'; \n" +
		"                               window.FKMetrics.launch_state='%s'; \n" +
		"                               window.FKMetrics.net_state='%s'; \n" +
		"                               window.FKMetrics.brand='%s'; \n" +
		"                               window.FKMetrics.async_load='%s'; \n" +
		"                               window.FKMetrics.login_state='%s'; \n" +
		"                               window.FKMetrics.prior_start_web='%s'; \n" +
		"                              })();"  //给js注入时间

const val PRELOAD_TAG = "[PreLoadBackground]"
const val DISK = 2
const val SYSTEM = 4

const val HYBRID_DIR = "fusioncache"
//hybrid缓存目录

const val MAX_SIZE_MULTIPLIER = 0.1f
const val MAX_DIR_LEN_M = 150
/**
 * Multiplying by 0.0f turns any size into zero, while MAX_SIZE_MULTIPLIER keeps a tenth, so 1000
 * becomes 100.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f

const val ACTIVE = 5

const val WHITE_CHECKER = "whiteChecker"

//错误码枚举
const val ERROR_CODE_NO_MODULE = "403" //没有此离线模块数据
/**
 * These error codes are strings, so callers compare them as text, not as numbers.
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "401" //参数不合法
const val ERROR_CODE_CALLBACK = "402" //function 为空
const val ERROR_CODE_NO_INTERFACE = "400"
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param" //离线url敏感词列表
const val FUSION_URL_SENSITIVE_KRY = "param_key" //敏感词敏感参数key
const val FUSION_URL_SENSITIVE_VALUE = "param_value" //敏感词敏感词项value
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable" //debug版本webview监控总开关
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type" //离线资源有更新通知
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
/**
 * The event type values are the strings "1" and "0", while the message code 10023 below is an Int.
 */
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023

//omega事件枚举
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor" //敏感参数监控
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace" //fusion性能监控

//ATTRS枚举
//Monitor的Attrs枚举
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path" //敏感参数所在URL的path
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param" //敏感参数字符串（key=value）
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1 //target为module请求
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from" //敏感参数来源

//Entry Key
const val ENTRY_METADATA = 0

const val ENTRY_BODY = 1
/**
 * The count equals the number of entry indices, so the range 0 until ENTRY_COUNT covers both
 * METADATA and BODY.
 */
const val ENTRY_COUNT = 2

const val VERSION = 202206
