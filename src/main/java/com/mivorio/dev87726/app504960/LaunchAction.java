package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.content.Intent;

/**
 * The launch that the interstitial runs at the point its timing picks.
 */
final class LaunchAction implements Runnable {

    private final Activity activity;
    private final Intent intent;

    public LaunchAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Starts from the activity given at construction, so that activity must still be usable
        // when the interstitial runs this.
        activity.startActivity(intent);
    }

}
