// Stand-in for the outside hybrid container SDK (com.didi.onehybrid.FusionEngine): no web engine; it holds the
// container's own settings (resources, business, offline bundle) and its bridge handler, which the host may
// replace; by default no url is mapped, intercepted or served offline and the bridge drops what it is handed.
// Its URL validator lets https pages use the native bridge.
package com.didi.onehybrid;

import android.content.Context;

import com.didi.onehybrid.jsbridge.InvokeMessage;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.hybrid.intercept.Interceptor2;
import ra.WebView2;
import setting.FusionBusinessSetting;
import setting.OfflineBundleSetting;
import setting.ResourceSetting;

public final class FusionEngine {
    private static final FusionEngine INSTANCE = new FusionEngine();

    private BridgeInvokeHandler bridgeInvokeHandler = new BridgeInvokeHandler() {
        @Override
        public void onInvoke(InvokeMessage message) {
        }

        @Override
        public void onInvokeResult(InvokeMessage message) {
        }
    };

    private ResourceSetting resourceSetting = new ResourceSetting() {
        @Override
        public boolean isDebugMode() {
            return false;
        }

        @Override
        public Interceptor2 getResourceInterceptor() {
            return null;
        }

        @Override
        public boolean shouldHandleUrl(WebView2 view, String url) {
            return url != null && (url.startsWith("http://") || url.startsWith("https://"));
        }

        @Override
        public Set<String> getOfflineMimeTypes() {
            return Collections.emptySet();
        }

        @Override
        public Set<String> getCacheMimeTypes() {
            return Collections.emptySet();
        }
    };

    private FusionBusinessSetting businessSetting = new FusionBusinessSetting() {
        @Override
        public String mapUrl(String url) {
            return url;
        }

        @Override
        public String getUserAgentSuffix() {
            return "FusionKit";
        }

        @Override
        public boolean shouldIntercept(Context context, String url) {
            return false;
        }

        @Override
        public Map<String, String> getHeaders() {
            return new HashMap<>();
        }

        @Override
        public void reportPerformance(String url, JSONObject performance) {
        }
    };

    private OfflineBundleSetting offlineBundleSetting = new OfflineBundleSetting() {
        @Override
        public Interceptor2 getInterceptor() {
            return null;
        }

        @Override
        public boolean isOfflineUrl(String url) {
            return false;
        }

        @Override
        public String getEngineVersion() {
            return "0";
        }

        @Override
        public String getEngineName() {
            return "fusion";
        }

        @Override
        public int getEngineCode() {
            return 0;
        }

        @Override
        public String getEngineLabel() {
            return "fusion 0";
        }
    };

    /** Tells whether a page may use the native bridge. */
    public interface UrlValidator {
        boolean isValid(Context context, String url);
    }

    /** Pages served over https may use the bridge. */
    private final UrlValidator urlValidator = (context, url) -> url != null && url.startsWith("https://");

    private FusionEngine() {
    }

    public UrlValidator getUrlValidator() {
        return urlValidator;
    }

    public static FusionEngine getInstance() {
        return INSTANCE;
    }

    public BridgeInvokeHandler getBridgeInvokeHandler() {
        return bridgeInvokeHandler;
    }

    public void setBridgeInvokeHandler(BridgeInvokeHandler handler) {
        bridgeInvokeHandler = handler;
    }

    public ResourceSetting getResourceSetting() {
        return resourceSetting;
    }

    public void setResourceSetting(ResourceSetting setting) {
        resourceSetting = setting;
    }

    public FusionBusinessSetting getBusinessSetting() {
        return businessSetting;
    }

    public void setBusinessSetting(FusionBusinessSetting setting) {
        businessSetting = setting;
    }

    public OfflineBundleSetting getOfflineBundleSetting() {
        return offlineBundleSetting;
    }

    public void setOfflineBundleSetting(OfflineBundleSetting setting) {
        offlineBundleSetting = setting;
    }
}
