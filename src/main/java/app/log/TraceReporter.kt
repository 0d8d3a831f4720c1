/*
 * The Builder collects key-value pairs in insertion order. report then sends them to the tracker
 * as the event "tech_trace_" followed by the type.
 */
package app.log

import com.didi.sdk.business.api.OmegaTracker

/**
 * Reports a trace event of one kind ("tech_trace_<type>") with the values put into it.
 */
class TraceReporter private constructor(val type: Int, val params: Map<String, Any?>) {
    class Builder(private val type: Int) {
        private val params = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?): Builder {
            params[key] = value
            return this
        }

        /**
         * The map is copied, so later puts on the builder do not change a reporter that was
         * already built.
         */
        fun build(): TraceReporter = TraceReporter(type, LinkedHashMap(params))

        fun report() = build().report()
    }

    fun report() {
        OmegaTracker.getInstance().track("tech_trace_$type", params)
    }
}
