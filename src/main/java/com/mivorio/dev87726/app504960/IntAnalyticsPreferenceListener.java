/*
 * Reacts to a Boolean analytics preference: it logs the change, calls into the Google Analytics
 * tracking library when the value is false, and returns true so the value is saved. It reads the
 * shared SingletonToken but stores no flag.
 */
package com.mivorio.dev87726.app504960;

import android.preference.Preference;

final class IntAnalyticsPreferenceListener implements Preference.OnPreferenceChangeListener {

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean disabled = !((Boolean) newValue);
        if (disabled) {
            AnalyticsHelper.log("Analytics", "Disabled in Prefs");
            com.google.analytics.tracking.android.w.a().c();
        }
        // Reading the holder's field triggers that class's initialization, which creates the
        // shared token on first use.
        SingletonToken obj = SingletonTokenHolder.instance;
        if (!disabled) {
            AnalyticsHelper.log("Analytics", "Enabled in Prefs");
        }
        return true;
    }

}
