// Stand-in for the map business interface's app-state monitor (com.didi.mapbizinterface.common): counts the
// application's started activities and tells listeners when the app comes to the foreground or goes to the
// background.
package com.didi.mapbizinterface.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    private final List<OnAppStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private boolean initialized;
    private int startedActivities;
    private AppState state = AppState.BACKGROUND;

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            return;
        }
        initialized = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (++startedActivities == 1) {
                    moveTo(AppState.FOREGROUND);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedActivities > 0 && --startedActivities == 0) {
                    moveTo(AppState.BACKGROUND);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void registerAppStateListener(OnAppStateChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void moveTo(AppState newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        for (OnAppStateChangedListener l : listeners) {
            l.onAppStateChanged(newState);
        }
    }

    public enum AppState {
        FOREGROUND,
        BACKGROUND
    }

    public interface OnAppStateChangedListener {
        void onAppStateChanged(AppState appState);
    }
}
