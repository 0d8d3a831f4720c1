/*
 * The bundle of providers the app registers once. The stack reaches its context, config, app id
 * and URL matcher through these four getters.
 */
package netdeps;

import android.content.Context;

import netapi.DownloadListener;
import netapi.UrlMatcher;
import netconfig.NetConfig;

/**
 * What the app hands the new request stack (NetDependencies.register): its context, settings, app
 * id and URL matcher.
 */
public interface DownloadTask {
    Context getContext();

    NetConfig getConfig();

    DownloadListener getDownloadListener();

    UrlMatcher getUrlMatcher();
}
