/*
 * Builds a URL by appending key=value query pairs to a starting string, optionally URL-encoding
 * values. addParam and addParamWithEncoding skip pairs whose key or value is empty. Otherwise they
 * add "?" or "&" and then the pair, and build returns the accumulated string.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private String url;

    public UrlBuilder(String defaultUrl) {
        url = defaultUrl;
    }

    /**
     * With url "/p", "?" is added; with "/p?a=1", "&" is added; with "/p?" nothing is added. An
     * empty url gets no separator, so the pair starts the string.
     */
    private void appendQuerySeparator() {
        if (TextUtils.isEmpty(url)) return;

        if (!url.endsWith("?") && !url.endsWith("&")) {
            if (!url.contains("?")) {
                url = url.concat("?");
            } else {
                url = url.concat("&");
            }
        }
    }

    private void appendParam(String key, String value, boolean encode) {
        url = url.concat(key).concat("=");
        if (encode) {
            String temp;

            try {
                temp = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                temp = URLEncoder.encode(value);
            }

            // URLEncoder turns spaces into "+", so "x y" becomes "x+y" and is rewritten here to
            // "x%20y".
            if (!TextUtils.isEmpty(temp))
                temp = temp.replaceAll("\\+", "%20");

            url = url.concat(temp);
        } else
            url = url.concat(value);
    }

    public UrlBuilder addParam(String key, String value) {
        return addParamWithEncoding(key, value, false);
    }

    public UrlBuilder addParamWithEncoding(String key, String value, boolean encode) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            appendQuerySeparator();
            appendParam(key, value, encode);
        }
        return this;
    }

    public String build() {
        return url;
    }

}
