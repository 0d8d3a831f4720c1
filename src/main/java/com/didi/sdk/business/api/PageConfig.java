/*
 * Holds two optional page classes in volatile fields and resolves fallbacks on read.
 * getInnerLauncherPageClz falls back to getLauncherPageClz, which on first need looks up the
 * launch intent's activity through findLauncher and caches a class once one is found.
 * getTopActivity passes straight through to ActivityStackManager.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Page classes of the app: the launcher page is the activity the package manager launches the app
 * with, unless the host set another; the inner launcher page is the launcher page unless set.
 */
public final class PageConfig {
    private static final PageConfig INSTANCE = new PageConfig();

    private volatile Class<? extends Activity> launcherPageClz;
    private volatile Class<? extends Activity> innerLauncherPageClz;

    private PageConfig() {
    }

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    public FragmentActivity getTopActivity() {
        return ActivityStackManager.getInstance().getTopFragmentActivity();
    }

    public void setLauncherPageClz(Class<? extends Activity> clz) {
        launcherPageClz = clz;
    }

    public void setInnerLauncherPageClz(Class<? extends Activity> clz) {
        innerLauncherPageClz = clz;
    }

    /** The launcher activity class, or null when none is set or found. */
    public Class<? extends Activity> getLauncherPageClz() {
        // Only a found class is cached; a null lookup, for example before BusinessContext has a
        // context, is retried on the next call.
        if (launcherPageClz == null) {
            launcherPageClz = findLauncher();
        }
        return launcherPageClz;
    }

    public Class<? extends Activity> getInnerLauncherPageClz() {
        // Checked on every call, so setting the inner page later overrides the fallback, and
        // setting it back to null restores the fallback.
        return innerLauncherPageClz != null ? innerLauncherPageClz : getLauncherPageClz();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> findLauncher() {
        final Context ctx = BusinessContext.getInstance().getAppContext();
        // With no application context there is no package manager to ask, so null is returned and
        // nothing is cached.
        if (ctx == null) {
            return null;
        }
        // getLaunchIntentForPackage returns null when the package declares no launcher activity,
        // which ends as null here.
        final Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        final ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
