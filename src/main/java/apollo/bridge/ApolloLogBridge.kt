/*
 * Forwards Apollo SDK log objects to EventTracker. An error log becomes an "apollo_error" event
 * carrying one key/value attribute. A general log copies all of its attributes into an
 * "apollo_log" event. Both methods are @JvmStatic on the companion, so Java code can call them
 * without an instance.
 */
package apollo.bridge

import com.didi.sdk.business.api.EventTracker
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

import java.util.HashMap

class ApolloLogBridge {

    companion object {

        @JvmStatic
        fun reportErrorLog(log: ApolloErrorLog) {

            val key = log.key
            val value = log.value

            // An error log that lacks either its key or its value is dropped and no event is sent.
            if (key != null && value != null) {
                val attributes = HashMap<String, Any>()

                attributes[key] = value

                EventTracker.getInstance().trackEvent("apollo_error", "", attributes)
            }
        }

        @JvmStatic
        fun reportLog(log: ApolloLog) {
            val map = HashMap<String, Any>()
            val attributes = log.attributes

            // An empty or missing attribute set is still reported, with an empty map
            if (!attributes.isNullOrEmpty()) {
                for (entry in attributes) {
                    // A null entry, key or value makes the !! operator throw a
                    // NullPointerException, so no event is sent for that log.
                    val (key, value) = entry!!
                    map[key!!] = value!!
                }
            }

            EventTracker.getInstance().trackEvent("apollo_log", "", map)
        }
    }
}
