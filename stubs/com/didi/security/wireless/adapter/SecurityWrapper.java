// Stand-in for the outside device-security SDK (com.didi.security.wireless.adapter.SecurityWrapper): keeps the
// mode, the host's account source, the reported events, infos and touch count, and answers getSecurityInfo
// with a JSON summary of them; nothing leaves the device.
package com.didi.security.wireless.adapter;

import android.app.Application;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class SecurityWrapper {

    /** Collection mode: COM for debug builds, UNCOM otherwise. */
    public enum uMode {
        COM,
        UNCOM
    }

    public static final int INIT_OK = 0;

    private static uMode mode = uMode.UNCOM;
    private static ISecurityInfo info;
    private static Application application;
    private static final List<String[]> EVENTS = new ArrayList<>();
    private static final List<String> INFOS = new ArrayList<>();
    private static int touchCount;

    private SecurityWrapper() {
    }

    public static synchronized void setMode(Application app, uMode newMode) {
        application = app;
        mode = newMode;
    }

    public static void init(Application app, ISecurityInfo securityInfo) {
        synchronized (SecurityWrapper.class) {
            application = app;
            info = securityInfo;
        }
        if (securityInfo != null) {
            securityInfo.onInit(INIT_OK);
        }
    }

    public static synchronized void reportEvent(String event, String value) {
        EVENTS.add(new String[]{event, value});
    }

    public static synchronized void reportInfo(String params) {
        INFOS.add(params);
    }

    public static synchronized void onTouch(MotionEvent event) {
        if (event != null) {
            touchCount++;
        }
    }

    public static synchronized void reset() {
        EVENTS.clear();
        INFOS.clear();
        touchCount = 0;
    }

    /** The Application the SDK was set up with. */
    public static synchronized Application getApplication() {
        return application;
    }

    public static synchronized List<String[]> getReportedEvents() {
        return new ArrayList<>(EVENTS);
    }

    /** A JSON summary of what was collected, for the given scene. */
    public static synchronized String getSecurityInfo(String scene) {
        JSONObject json = new JSONObject();
        try {
            json.put("scene", scene);
            json.put("mode", mode.name());
            json.put("uid", info == null ? null : info.getUid());
            json.put("package", application == null ? null : application.getPackageName());
            json.put("events", EVENTS.size());
            json.put("infos", INFOS.size());
            json.put("touches", touchCount);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
