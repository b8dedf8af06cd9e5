/*
 * Reacts to a Boolean analytics preference: on false it logs the change and calls into the Google
 * Analytics tracking library, then stores the disabled flag in the AnalyticsManager singleton. It
 * returns true so the new value is saved.
 */
package com.mivorio.dev87726.app504960;

import android.preference.Preference;

final class AnalyticsPreferenceListener implements Preference.OnPreferenceChangeListener {

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a non-null Boolean; anything else throws on the cast or on unboxing.
        boolean disabled = !((Boolean) newValue);
        if (disabled) {
            AnalyticsHelper.log("Analytics", "Disabled in Prefs");
            com.google.analytics.tracking.android.w.a().c();
        }
        AnalyticsManager manager = AnalyticsManager.getInstance();
        manager.setDisabled(disabled);
        if (!disabled) {
            AnalyticsHelper.log("Analytics", "Enabled in Prefs");
        }
        return true;
    }

}
