package com.mivorio.dev87726.app504960;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * Runs the app as a user does: taps an item in Main and builds the screen it starts.
 */
final class Screens {

    /**
     * Main's list positions of one screen of each variant: A, B, C and D.
     */
    static final int[] VARIANTS = {0, 4, 8, 12};
    /**
     * Positions of the store items: the app's own store page and the developer page.
     */
    static final int MARKET_79384 = 15;
    static final int MARKET_79385 = 16;

    /**
     * Taps the item at position in Main and returns the intent it started, or null.
     */
    static Intent tap(int position) {
        // A fresh Main on each call, so the next started intent can only come from this tap.
        Main main = Robolectric.setupActivity(Main.class);
        shadowOf(main.getListView()).performItemClick(position);
        // Null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    static ActivityController<Activity> start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component that is an Activity; an unchecked cast.
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Taps the item at position in Main and brings up the screen it starts.
     */
    static ActivityController<Activity> open(int position) throws ClassNotFoundException {
        // If the tap starts nothing, start gets null and fails with NullPointerException.
        return start(tap(position));
    }

    static WebView webView(Activity screen) {
        return (WebView) screen.findViewById(R.id.webView1);
    }

    static ShadowWebView shadowWebView(Activity screen) {
        return shadowOf(webView(screen));
    }

}
