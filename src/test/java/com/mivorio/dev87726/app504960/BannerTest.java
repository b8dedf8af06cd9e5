/*
 * Robolectric tests of the banner in each screen's content layout: where it sits under the
 * WebView, the slide-out around twenty seconds that happens only while a network is active, the
 * cases where show adds nothing, the fallback index after an offline load, and the screen
 * lifecycle reaching the banner. Time is moved by idling the main looper, and the device is taken
 * offline by clearing the shadow's active network info.
 */
package com.mivorio.dev87726.app504960;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main-looper tasks that fall due within millis of simulated time, so delayed posts
     * such as the banner's hide fire without a real wait.
     */
    private static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static LinearLayout contentLayout(Activity screen) {
        return (LinearLayout) screen.findViewById(R.id.contentLayout);
    }

    @Test
    public void screenShowsBannerUnderItsPage() throws Exception {
        LinearLayout content = contentLayout(Screens.open(4).get());
        // A screen's layout holds two children: the WebView at index 0 and the banner, a TextView
        // reading Ad, at index 1.
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof WebView);
        TextView banner = (TextView) content.getChildAt(1);
        assertEquals("Ad", banner.getText().toString());
        waitFor(30000);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerSlidesOutAfterTwentySecondsOnlyWhenConnected() throws Exception {
        Activity screen = Screens.open(0).get();
        LinearLayout content = contentLayout(screen);
        // Each setUpContent call appends one more banner, so the last child is the one just added,
        // for both UP and DOWN.
        for (ContentPosition position : new ContentPosition[] {ContentPosition.UP, ContentPosition.DOWN}) {
            LifecycleHelper.setUpContent(screen, content, position);
            View banner = content.getChildAt(content.getChildCount() - 1);
            // After 19,900 ms the banner is still visible; the next 1,000 ms passes the 20,000 ms
            // mark, so it is gone by 20,900 ms.
            waitFor(19900);
            assertEquals(View.VISIBLE, banner.getVisibility());
            waitFor(1000);
            assertEquals(View.GONE, banner.getVisibility());
        }

        // Offline, a new banner is still visible at 30,000 ms, well after the point where the
        // online ones were gone.
        goOffline();
        LifecycleHelper.setUpContent(screen, content, ContentPosition.UP);
        View offline = content.getChildAt(content.getChildCount() - 1);
        waitFor(30000);
        assertEquals(View.VISIBLE, offline.getVisibility());
    }

    @Test
    public void disabledBannerOrMissingTargetAddsNothing() throws Exception {
        Activity screen = Screens.open(0).get();
        LinearLayout content = contentLayout(screen);
        // A NullBannerAd, a null activity and a null layout each make show return false, and the
        // layout keeps the two children the screen already had.
        assertFalse(new NullBannerAd().show(screen, content, ContentPosition.NONE));
        assertFalse(new LeadBoltBanner().show(null, content, ContentPosition.NONE));
        assertFalse(new LeadBoltBanner().show(screen, null, ContentPosition.NONE));
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void offlineBannerAsksForNextNetworkAndNoneIsShown() throws Exception {
        goOffline();
        LinearLayout content = contentLayout(Screens.open(8).get());
        // Offline, the banner asks for the next network, so the fallback manager moves from index
        // 0 to 1. The private static field is read by reflection, and the child count shows that
        // no extra view was added.
        assertEquals(1, (int) ReflectionHelpers.getStaticField(FallbackNetworkManager.class, "currentFallbackIndex"));
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void screenLifecycleReachesItsBanner() throws Exception {
        ActivityController<Activity> controller = Screens.open(12);
        Activity screen = controller.get();
        // banners holds the banner that setUpContent made for this screen. The screen's start
        // attached it, resume set resumed, and pause clears it again.
        LeadBoltBanner banner = (LeadBoltBanner) LifecycleHelper.banners.get(screen);
        assertSame(screen, banner.attachedActivity);
        assertTrue(banner.resumed);
        controller.pause();
        assertFalse(banner.resumed);
    }

}
