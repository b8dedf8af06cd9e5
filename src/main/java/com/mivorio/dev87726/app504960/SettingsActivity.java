/*
 * Builds the settings screen from R.xml.preferences and puts a change listener on the analytics
 * and int_analytics preferences.
 */
package com.mivorio.dev87726.app504960;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The settings screen: the two analytics checkboxes.
 */
public class SettingsActivity extends SherlockPreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // findPreference returns null for a key that is not in the XML, so both keys must stay in
        // preferences.xml or onCreate fails.
        findPreference("analytics").setOnPreferenceChangeListener(new AnalyticsPreferenceListener());
        findPreference("int_analytics").setOnPreferenceChangeListener(new IntAnalyticsPreferenceListener());
    }

}
