/*
 * Carries a page url and title together with the activity meant to host it, holding the activity
 * through a WeakReference so this model does not keep it from being garbage-collected.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WebViewModel {

    public WeakReference<Activity> activity;

    // h5 url
    public String url;

    // h5 title
    public String title;

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns null once the activity has been collected. Before setActivity runs the field itself
     * is null, so this call throws NullPointerException.
     */
    public Activity getActivity() {
        return activity.get();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Each call wraps the activity in a new WeakReference, replacing the earlier one.
     */
    public void setActivity(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
}
