/*
 * Robolectric tests that drive Main and its screens through Screens.tap and check how the app
 * starts activities, builds store links, times interstitial callbacks and handles playback
 * broadcasts. Much of what they check is static state: the analytics disabled flag,
 * MarketHelper.store and InterstitialHelperBase's audio fields. The store and analytics flag are
 * reset around each test so that one test's changes do not reach the next.
 */
package com.mivorio.dev87726.app504960;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Analytics are switched on before each test because storeLinksFollowTheBuildsStore looks for
     * the Market event under the "Analytics" log tag.
     */
    @Before
    public void analyticsOn() {
        AnalyticsManager.getInstance().setDisabled(false);
    }

    /**
     * storeLinksFollowTheBuildsStore switches the static store to Amazon and then Samsung, so it
     * is set back to Google Play after each test.
     */
    @After
    public void googlePlayBuild() {
        MarketHelper.store = MarketHelper.GOOGLE_PLAY;
    }

    @Test
    public void itemsAndIntentsStartThroughTheLauncher() {
        Intent screen = Screens.tap(0);
        assertEquals(Html30495.class.getName(), screen.getComponent().getClassName());
        // Masking with the flag checks only that CLEAR_TOP is set, so any other flags on the
        // intent do not fail the assertion.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, screen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Main main = Robolectric.setupActivity(Main.class);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:123"));
        ActivityLauncher.launchIntent(main, view);
        // assertSame checks that the launcher starts the very intent it was given.
        assertSame(view, shadowOf(main).getNextStartedActivity());

        // An unknown class name must start nothing, so the next started activity is expected to be
        // null.
        ActivityLauncher.launchActivityByName(main, "NoSuchScreen", "Nothing");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storeLinksFollowTheBuildsStore() {
        assertEquals("market://details?id=com.mivorio.dev87726.app504960", Screens.tap(Screens.MARKET_79384).getDataString());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(line -> line.msg.equals("Event Market: market://details?id=com.mivorio.dev87726.app504960")));

        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, an intent that nothing resolves cannot start. Registering a
        // browser for the developer page lets the Google Play link start, and checking is switched
        // off again straight after.
        shadowOf(app).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=dev87726"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, browser);
        assertEquals(page.getDataString(), Screens.tap(Screens.MARKET_79385).getDataString());
        shadowOf(app).checkActivities(false);

        // For Amazon the developer-page item starts nothing and shows the
        // unable_to_open_market_link toast instead. For Samsung it also starts nothing.
        MarketHelper.store = MarketHelper.AMAZON;
        assertEquals("amzn://apps/android?p=com.mivorio.dev87726.app504960", Screens.tap(Screens.MARKET_79384).getDataString());
        assertNull(Screens.tap(Screens.MARKET_79385));
        assertEquals(app.getString(R.string.unable_to_open_market_link), ShadowToast.getTextOfLatestToast());

        MarketHelper.store = MarketHelper.SAMSUNG;
        assertEquals("samsungapps://ProductDetail/com.mivorio.dev87726.app504960", Screens.tap(Screens.MARKET_79384).getDataString());
        assertNull(Screens.tap(Screens.MARKET_79385));
    }

    /**
     * An interstitial whose timing and readiness the test sets; it shows nothing.
     */
    private static final class TestInterstitial extends InterstitialHelperBase {

        private final InterstitialTiming timing;
        private final boolean ready;

        TestInterstitial(InterstitialTiming timing, boolean ready) {
            this.timing = timing;
            this.ready = ready;
        }

        @Override
        protected boolean isReady() {
            return ready;
        }

        @Override
        protected boolean isLoaded() {
            return ready;
        }

        @Override
        protected InterstitialTiming timing() {
            return timing;
        }

        @Override
        protected boolean showInterstitial(Activity activity) {
            return true;
        }
    }

    /**
     * Runs show, then onFailed, then onClosed, and gives the callback's run count after each.
     */
    private static String runs(InterstitialTiming timing, boolean ready) {
        // The count sits in a one-element array because the lambda cannot assign a local variable.
        int[] count = {0};
        TestInterstitial interstitial = new TestInterstitial(timing, ready);
        assertEquals(ready, interstitial.show(() -> count[0]++));
        // Each digit is the run count at one step. For example, "011" means show did not run the
        // callback, onFailed ran it, and onClosed did not run it again.
        String runs = "" + count[0];
        interstitial.onFailed();
        runs += count[0];
        interstitial.onClosed();
        return runs + count[0];
    }

    @Test
    public void interstitialRunsCallbackOnceAtItsTiming() {
        // When the ad is ready, each timing runs the callback exactly once. Before and after
        // showing both run it during show, RUN_ON_CLOSED waits for onClosed and ignores onFailed,
        // and RUN_ON_CLOSED_OR_FAILED runs it at onFailed. When the ad is not ready, show runs it
        // at once for every timing.
        assertEquals("111", runs(InterstitialTiming.RUN_BEFORE_SHOWING, true));
        assertEquals("111", runs(InterstitialTiming.RUN_AFTER_SHOWING, true));
        assertEquals("001", runs(InterstitialTiming.RUN_ON_CLOSED, true));
        assertEquals("011", runs(InterstitialTiming.RUN_ON_CLOSED_OR_FAILED, true));
        for (InterstitialTiming timing : InterstitialTiming.values()) {
            assertEquals("111", runs(timing, false));
        }
    }

    /**
     * The receiver reads the state and the item under the same extra name, "", so a broadcast
     * carries the state there and the item read back is null.
     */
    private static void broadcast(PlaybackState state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("").putExtra("", state.name()));
        // Idling the main looper delivers the queued broadcast before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pausedBroadcastIsRecordedOnlyUntilCleared() {
        // The static receiver is cleared before tapping item 0, so the broadcasts below reach a
        // receiver set up in this test.
        InterstitialHelperBase.audioReceiver = null;
        Screens.tap(0);

        // After reset, a Playing broadcast sets awaitingAudio and a Paused one clears it.
        LifecycleHelper.reset();
        broadcast(PlaybackState.Playing);
        assertTrue(InterstitialHelperBase.awaitingAudio);
        broadcast(PlaybackState.Paused);
        assertFalse(InterstitialHelperBase.awaitingAudio);

        LifecycleHelper.reset();
        // After clear, a Paused broadcast must leave the audio item set by hand as it is.
        LifecycleHelper.clear();
        AudioItem recorded = new AudioItem();
        InterstitialHelperBase.currentAudio = recorded;
        broadcast(PlaybackState.Paused);
        assertSame(recorded, InterstitialHelperBase.currentAudio);
    }

}
