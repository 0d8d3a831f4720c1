/*
 * Helpers that copy a JSONObject with one extra entry added, and that turn a possibly null object
 * into its string.
 */
package app.hybrid.utils

import kotlin.jvm.JvmStatic
import org.json.JSONObject

class JsonUtil2 {

    companion object {

        @JvmStatic
        fun withExtra(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return try {
                val dst = JSONObject();
                // Only top-level keys are copied into the new object, so src itself is never
                // changed; a null src gives an object holding just the extra entry.
                src?.keys()?.forEach { key -> dst.put(key, src.opt(key)); };
                dst.put(extras.first, extras.second);
                dst;
            } catch (e: Throwable) {
                null;
            }
        }

        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }

    }

}
