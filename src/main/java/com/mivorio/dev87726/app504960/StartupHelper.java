/*
 * Shows the first-start dialog once per install, keeping a boolean flag in the default shared
 * preferences.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class StartupHelper {

    private static final String FIRST_START_DONE = "first_start_done";

    /**
     * Shows dialog 0 on the app's first start only.
     */
    static void start(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean(FIRST_START_DONE, false)) {
            // The flag is committed before the dialog is shown, so the next start of any screen
            // finds it set and skips the dialog.
            preferences.edit().putBoolean(FIRST_START_DONE, true).commit();
            activity.showDialog(0);
        }
    }

}
