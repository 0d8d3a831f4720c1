/*
 * Colours the parts of a string that match one or more regular expressions by attaching
 * ForegroundColorSpan ranges, and also offers the same city-suffix trim as AddressUtil.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 高亮相关
 */

public class HighlightUtil {

    /**
     * @param regex
     * @param whole 给 whole 中符合 regex 的字符添加高亮
     * @return
     */
    public static SpannableString highlightMatches(int color, String whole, String regex) {
        SpannableString ss = new SpannableString(whole);
        // The argument is compiled as a regex, so search text holding characters such as ( or *
        // must be quoted by the caller; an invalid pattern throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge of a match
            // uncoloured.
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    /**
     * @param color
     * @param whole
     * @param regexs 数组
     * @return
     */
    public static SpannableString highlightAnyMatches(int color, String whole, String... regexs) {
        SpannableString ss = new SpannableString(whole);
        // Patterns are applied one after another to the same text; overlapping matches get stacked
        // spans of the same colour, so the visible result is their union.
        for (int i = 0; i < regexs.length; i++) {
            String regex = regexs[i];
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(ss);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ss;
    }

    /**
     * 去掉城市结尾的“市”字
     *
     * @param ctx
     * @param text
     * @return
     */
    public static String trimCitySuffix(Context ctx, CharSequence text) {
        String strText = "";
        if (!TextUtils.isEmpty(text)) {
            // Same rule as AddressUtil.trimCitySuffix: the last char is dropped only if it matches
            // the resource string and the text is longer than two chars.
            CharSequence suffix = text.subSequence(text.length() - 1, text.length());
            //第一个判断，证明后缀词是市
            //第二个判断，是市的情况务必要大于两字符
            strText = (ctx.getResources().getString(R.string.poi_one_address_city)
                    .contentEquals(suffix) && text.length() > 2) ? text.subSequence(0, text.length() - 1).toString() : text.toString();
        }

        return strText;
    }

}
