/*
 * Reads remote switches through the Apollo SDK: whether a switch is on, and experiment parameters
 * with a caller-supplied fallback.
 */
package app.analytics

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object ApolloSwitch {

    fun isEnabled(switchKey: String): Boolean {
        return Apollo.getToggle(switchKey).allow()
    }

    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val params = Apollo.getToggle(switchKey).getExperiment() ?: return defaultValue
        return params.getParam(key, defaultValue)
    }

    fun getParams(apolloKey: String?): JSONObject? {
        // With no experiment this returns an empty object, but if the experiment has no "params"
        // entry it returns null.
        var json = Apollo.getToggle(apolloKey).getExperiment() ?: return JSONObject()
        return json.getJson().optJSONObject("params")
    }
}
