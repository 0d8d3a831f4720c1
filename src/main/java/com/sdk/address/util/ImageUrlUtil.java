/*
 * Appends fixed-size resize query parameters to an image URL: "a.jpg", 100, 50 gives
 * "a.jpg?x-s3-process=image/resize,m_fixed,w_100,h_50", and an empty URL gives an empty string.
 */
package com.sdk.address.util;

import com.didi.sdk.util.StringUtil;

public class ImageUrlUtil {
    public static String buildResizedUrl(String imgUrl, int width, int height) {
        if (StringUtil.isEmpty(imgUrl)) {
            return ("");
        } else {
            StringBuilder stringBuilder = new StringBuilder(imgUrl);
            stringBuilder.append("?x-s3-process=image/resize,m_fixed,w_");
            stringBuilder.append(width);
            stringBuilder.append(",h_");
            stringBuilder.append(height);
            return stringBuilder.toString();
        }
    }
}
