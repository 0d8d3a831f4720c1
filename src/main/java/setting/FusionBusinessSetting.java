/*
 * Callback contract for one business and holds no state, so each implementer decides how urls,
 * headers and performance reports are produced.
 */
package setting;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/** A business's part of the hybrid settings: url mapping, user agent, interception, headers and reports. */
public interface FusionBusinessSetting {
    /** The url to load in place of the given one, or null to keep it. */
    String mapUrl(String url);

    String getUserAgentSuffix();

    boolean shouldIntercept(Context context, String url);

    Map<String, String> getHeaders();

    void reportPerformance(String url, JSONObject performance);
}
