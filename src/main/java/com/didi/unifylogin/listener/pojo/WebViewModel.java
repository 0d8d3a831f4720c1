/*
 * Bundles a url and a title with an Activity, holding the Activity through a WeakReference so this
 * object does not keep it alive.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 *
 * 登录页网页跳转相关页面url
 */
public class WebViewModel {

    public WeakReference<Activity> activityRef;

    public String url, title;

    /**
     * Throws NullPointerException if setActivity was never called, and returns null once the
     * Activity has been garbage collected.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
