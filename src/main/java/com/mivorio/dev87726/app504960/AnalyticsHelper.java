package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Writes the app's analytics lines (tag "Analytics") while analytics is not disabled in the
 * settings, and hands queued hits to the tracker.
 */
final class AnalyticsHelper {

    private static final String TAG = "Analytics";

    /**
     * Reads back the saved choice of the first setting (checked means enabled).
     */
    static void init(Activity activity) {
        // A missing "analytics" preference counts as enabled, so analytics stays on until the user
        // unchecks it.
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("analytics", true);
        // The choice is kept in the shared manager, which every later write() checks.
        AnalyticsManager.getInstance().setDisabled(!enabled);
    }

    static void onActivityStarted(Activity activity, String name) {
        write("Start " + activity.getClass().getSimpleName() + ": " + name);
    }

    static void onActivityStopped(Activity activity) {
        write("Stop " + activity.getClass().getSimpleName());
    }

    static void logEvent(String event, String value) {
        write("Event " + event + ": " + value);
    }

    static void logDetail(String event, String detail) {
        write("Detail " + event + ": " + detail);
    }

    static void endEvent(String event) {
        write("End " + event);
    }

    static void track(String name) {
        write("Track " + name);
    }

    /**
     * This always logs under the caller's tag, whatever the analytics setting.
     */
    static void log(String tag, String message) {
        Log.i(tag, message);
    }

    static void flush() {
        com.google.analytics.tracking.android.w.a().c();
    }

    static void dispatch() {
        com.google.analytics.tracking.android.w.a().c();
    }

    /**
     * Every Start, Stop, Event, Detail, End and Track line passes through here. None are logged
     * while analytics is disabled.
     */
    private static void write(String line) {
        if (!AnalyticsManager.getInstance().isDisabled()) {
            Log.i(TAG, line);
        }
    }

}
