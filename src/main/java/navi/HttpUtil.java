/*
 * Thin wrappers that send a GET or POST through NetUtil and return the response's bytResponse
 * field, or null when NetUtil returns no response.
 */
package navi;

import com.didi.hawaii.net.NetUtil;

public class HttpUtil {
    public static byte[] doGet(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        if (response == null) {
            return null;
        }

        return response.bytResponse;
    }

    public static byte[] doPost(String url, byte[] data) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, data);
        if (response == null) {
            return null;
        }

        return response.bytResponse;
    }
}
