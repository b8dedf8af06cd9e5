/*
 * Starts another screen either from a ready Intent or from a class named by a tag. Both Activity
 * paths reset LifecycleHelper before handing a LaunchAction to LifecycleHelper.launch. A class
 * that is not an Activity is instead created by reflection, and its runIntent methods are called
 * with the activity.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

    public static void launchIntent(Activity activity, Intent data) {
        LifecycleHelper.reset();
        LifecycleHelper.launch(activity, new LaunchAction(activity, data));
    }

    public static void launchActivityByName(Activity activity, String tag, String data) {
        // The class name is the app's package name, a dot, then the tag, so tag "Settings" in
        // package p becomes "p.Settings".
        String className = activity.getPackageName() + '.' + tag;
        try {
            Class<?> cls = Class.forName(className);
            if (Activity.class.isAssignableFrom(cls)) {
                Intent intent = new Intent(activity, cls);
                // CLEAR_TOP reuses an instance already in the task by finishing the activities
                // above it, rather than stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LifecycleHelper.reset();
                LifecycleHelper.launch(activity, new LaunchAction(activity, intent));
                return;
            }
            // This needs a no-argument constructor. Construction or access failures are rethrown
            // below as RuntimeException.
            Object obj = cls.newInstance();
            // Every declared method named runIntent is invoked with the activity.
            // AnalyticsHelper.track(data) runs after each call that returns normally; an exception
            // thrown inside runIntent skips tracking for that call.
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals("runIntent")) {
                    try {
                        method.invoke(obj, activity);
                        AnalyticsHelper.track(data);
                    } catch (InvocationTargetException ex) {
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // An unknown tag launches nothing.
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
