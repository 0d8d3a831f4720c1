/*
 * Helpers for the feedback screens: byte-size formatting, two-decimal rounding, short toasts, and
 * a host check that decides whether a WebView's current URL belongs to a listed domain.
 * isWebViewTrusted reads the URL and hands it to isDomainTrusted. That method rebuilds the domain
 * list through getTrustedDomains on every call and matches the parsed host against each entry.
 */
package app.feedback;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedbackUtils {
    public static List<String> trustedDomains;

    /**
     * Picks the largest unit that keeps the value at or above 1, dividing by 1024, 1024² and
     * 1024³. Below 1024 the raw count is returned, so 512 gives "512B", while 1536 gives 1.5 KB,
     * formatted as "1.50KB".
     */
    public static String formatBytes(long size) {
        double bytes = 1.0D * size;
        double kilobytes = bytes / 1024.0D;
        if (kilobytes < 1.0D) {
            return size + "B";
        }
        double megabytes = bytes / 1048576.0D;
        if (megabytes < 1.0D) {
            return formatDecimal(kilobytes) + "KB";
        }
        double gigabytes = bytes / 1.073741824E9D;
        if (gigabytes < 1.0D) {
            return formatDecimal(megabytes) + "MB";
        }
        return formatDecimal(gigabytes) + "GB";
    }

    public static int getSdkVersion() {
        return (Build.VERSION.SDK_INT);
    }

    /**
     * Checks the URL the WebView currently shows; a null WebView counts as not
     * trusted.
     */
    public static boolean isWebViewTrusted(WebView webView) {
        boolean trusted = false;
        if (webView != null) {
            String url = webView.getUrl();
            DebugLog.logDebug("validateUrl:" + url);
            boolean domainTrusted = isDomainTrusted(url);
            trusted = domainTrusted;
            if (domainTrusted) {
                DebugLog.logDebug("validateUrl:true");
                return true;
            }
        }
        DebugLog.logDebug("validateUrl:false");
        return trusted;
    }

    /**
     * Replaces the static trustedDomains field with a fresh list on each call, so changes made to
     * a list returned earlier are discarded.
     */
    public static List<String> getTrustedDomains() {
        trustedDomains = new ArrayList();
        trustedDomains.add("car-forum.example");

        trustedDomains.add("cmbchina.com");
        trustedDomains.add("common.bike-share.example");
        trustedDomains.add("short-link.example");
        trustedDomains.add("food-service.example");
        trustedDomains.add("mobility-cn.example");
        trustedDomains.add("lift-app.example");
        trustedDomains.add("travel-app.example");
        trustedDomains.add("mobility-global.example");
        trustedDomains.add("open-api.example");
        trustedDomains.add("pay-service.example");
        trustedDomains.add("auto-service.example");
        trustedDomains.add("business-service.example");
        trustedDomains.add("static-assets.example");
        trustedDomains.add("taxi-service.example");
        trustedDomains.add("pubstatic.ride-share.example");
        trustedDomains.add("road-service.example");
        trustedDomains.add("graph.qq.com");
        trustedDomains.add("ihap-sc.tech-company.example");
        trustedDomains.add("cab-service.example");
        trustedDomains.add("partner.bike-share.example");
        trustedDomains.add("partner.bike-share.example");
        trustedDomains.add("qa-common.bike-share.example");
        trustedDomains.add("render-pre.alipay.com");
        trustedDomains.add("render.alipay.com");
        trustedDomains.add("research-site.example");
        trustedDomains.add("s.mobility-cn.example");
        trustedDomains.add("tiyan.tech-company.example");
        trustedDomains.add("ride-share.example");
        trustedDomains.add("payments-hub.example");
        trustedDomains.add("car-care.example");
        trustedDomains.add("tech-company.example");
        trustedDomains.add("info-site.example");
        trustedDomains.add("transit-line.example");
        trustedDomains.add("insurance-partner.example");
        trustedDomains.add("zmxy.com.cn");

        return trustedDomains;
    }

    public static String formatDecimal(double value) {
        // Builds the BigDecimal from the double's string form and rounds to two places with
        // rounding mode 4 (half up), so 2.345 becomes "2.35" and 1.5 becomes "1.50".
        return new BigDecimal("" + value).setScale(2, 4).toPlainString();
    }

    public static void showToast(String text) {
        // Duration 0 is Toast.LENGTH_SHORT, and the toast uses the Application returned by
        // SwarmUtil.getApplication as its Context.
        Toast.makeText(SwarmUtil.getApplication(), text, 0).show();
    }


    /**
     * Returns true when the host equals an entry or ends with a dot plus that entry, ignoring
     * case. For example, "m.ride-share.example" matches "ride-share.example", but
     * "xride-share.example" does not.
     */
    public static boolean isDomainTrusted(String url) {
        List patterns = getTrustedDomains();
        Iterator iterator = patterns.iterator();

        while (iterator.hasNext()) {
            String pattern = (String) iterator.next();

            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    String tempUrl = "http://" + url;
                    uri = new URI(tempUrl);
                }

                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    // A URL with no host ends the whole loop, so the method returns false without
                    // trying the remaining entries.
                    break;
                }

                String lowercasedPattern = pattern.toLowerCase();
                String lowercasedHost = host.toLowerCase();
                if (lowercasedHost.endsWith("." + lowercasedPattern) || lowercasedHost.equals(lowercasedPattern)) {
                    return true;
                }
                continue;
            } catch (Exception e) {
            }
            // 地址无法解析时停止匹配
            break;
        }
        return false;
    }
}
