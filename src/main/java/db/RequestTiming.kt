/*
 * A mutable holder; both fields stay 0 until an interceptor sets them.
 */
package db

/** What an interceptor records about one request: cacheHit 1 when served from a cache, and the time it took (ms). */
class RequestTiming {
    var cacheHit: Int = 0
    var costTime: Long = 0L
}
