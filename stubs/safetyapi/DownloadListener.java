// Stand-in for the outside safety SDK's listener (safetyapi.DownloadListener): the SDK asks the host to open a
// page, or hands it a result.
package safetyapi;

import org.json.JSONObject;

public interface DownloadListener {
    void onUrl(String url);

    void onResult(JSONObject jsonObject);
}
