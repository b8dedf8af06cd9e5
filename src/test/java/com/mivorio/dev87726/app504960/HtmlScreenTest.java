/*
 * Robolectric tests of the page screens. Each variant loads its bundled index.html from its own
 * asset folder, and a navigation extra picks another page in that folder. History survives a
 * recreate and drives Back. Refresh reloads and shows a spinner while progress is under 100.
 * Non-web schemes and downloads leave as ACTION_VIEW intents. The first-start dialog shows once,
 * and the action bar carries the theme colour, the logo and a Settings item.
 */
package com.mivorio.dev87726.app504960;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class HtmlScreenTest {

    private static final String PAGE_EXTRA = "com.mivorio.dev87726.app504960.NAVIGATION_PAGE";

    @Test
    public void eachVariantLoadsItsBundledPage() throws Exception {
        for (int position : Screens.VARIANTS) {
            ActivityController<Activity> controller = Screens.open(position);
            Activity screen = controller.get();
            String name = screen.getClass().getSimpleName();
            // The start URL comes from a string resource named <class name>_webview_content,
            // looked up by name so that one loop covers every variant.
            String url = screen.getString(screen.getResources().getIdentifier(name + "_webview_content", "string", screen.getPackageName()));
            assertEquals("file:///android_asset/" + name + "/index.html", url);
            assertEquals(url, Screens.shadowWebView(screen).getLastLoadedUrl());
            InputStream page = screen.getAssets().open(name + "/index.html");
            // read() above 0 proves the asset exists and is not empty; an empty file returns -1
            // and fails.
            assertTrue(page.read() > 0);
            page.close();
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void navigationExtraLoadsThatPageOfTheScreensFolder() throws Exception {
        // tap gives the intent that the list would start for position 12, which is Html40822 here;
        // the extra is added before the screen starts.
        Intent intent = Screens.tap(12).putExtra(PAGE_EXTRA, "/page2.html");
        Activity screen = Screens.start(intent).get();
        assertEquals("file:///android_asset/Html40822/page2.html", Screens.shadowWebView(screen).getLastLoadedUrl());
    }

    @Test
    public void recreatedScreenRestoresItsHistory() throws Exception {
        ActivityController<Activity> controller = Screens.open(8);
        Screens.shadowWebView(controller.get()).pushEntryToHistory("file:///android_asset/Html35838/index.html");
        Screens.shadowWebView(controller.get()).pushEntryToHistory("file:///android_asset/Html35838/page2.html");
        // Two history entries are pushed before recreate. The restored WebView must show the later
        // one and keep both, so the saved state carries the back-forward list.
        controller.recreate();
        WebView restored = Screens.webView(controller.get());
        assertEquals("file:///android_asset/Html35838/page2.html", shadowOf(restored).getLastLoadedUrl());
        assertEquals(2, restored.copyBackForwardList().getSize());
    }

    @Test
    public void everyScreenSavesItsViewState() throws Exception {
        // Opens every list position before MARKET_79384, the store-link item that AnalyticsTest
        // taps.
        for (int position = 0; position < Screens.MARKET_79384; position++) {
            ActivityController<Activity> controller = Screens.open(position);
            Bundle saved = new Bundle();
            controller.saveInstanceState(saved);
            // The class name is the failure message, so a failing run names the screen whose view
            // hierarchy state was not saved.
            assertTrue(controller.get().getClass().getSimpleName(), saved.containsKey("android:viewHierarchyState"));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void refreshReloadsAndShowsSpinnerWhileLoading() throws Exception {
        for (int position : Screens.VARIANTS) {
            Activity screen = Screens.open(position).get();
            WebView webView = Screens.webView(screen);
            // clickMenuItem returns true only when the item is handled, and that handling must
            // reload exactly once.
            assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
            assertEquals(1, shadowOf(webView).getReloadInvocations());

            // Progress 40 is under 100, so the chrome client sets the screen's loading flag and
            // puts a ProgressBar in place of the refresh item; 100 clears the flag and restores
            // the plain item.
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
            assertTrue(screen.getWindow().getDecorView().findViewById(R.id.refresh) instanceof ProgressBar);
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
            assertFalse(screen.getWindow().getDecorView().findViewById(R.id.refresh) instanceof ProgressBar);
        }
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() throws Exception {
        Activity screen = Screens.open(0).get();
        Screens.shadowWebView(screen).pushEntryToHistory("file:///android_asset/Html30495/index.html");
        Screens.shadowWebView(screen).pushEntryToHistory("file:///android_asset/Html30495/page2.html");

        // With two entries the first Back can go back, so goBack runs once and the screen stays.
        // After that the history is at its first entry, so the second Back leaves the goBack count
        // at one and finishes the screen.
        pressBack(screen);
        assertEquals(1, Screens.shadowWebView(screen).getGoBackInvocations());
        assertFalse(screen.isFinishing());

        pressBack(screen);
        assertEquals(1, Screens.shadowWebView(screen).getGoBackInvocations());
        assertTrue(screen.isFinishing());
    }

    /**
     * Sends both key down and key up, so Back is seen whichever of the two events handles it.
     */
    private static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void otherSchemesAndDownloadsGoToTheSystem() throws Exception {
        for (int position : Screens.VARIANTS) {
            Activity screen = Screens.open(position).get();
            WebView webView = Screens.webView(screen);

            // An http link stays in the WebView: the client loads it itself, returns true and
            // starts no intent.
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.org/a.html"));
            assertEquals("http://example.org/a.html", shadowOf(webView).getLastLoadedUrl());
            assertNull(shadowOf(screen).getNextStartedActivity());

            // mailto is not http, https or file, so it leaves as an ACTION_VIEW intent with the
            // same URI.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.org");
            Intent mail = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, mail.getAction());
            assertEquals("mailto:someone@example.org", mail.getDataString());

            // The download intent carries only the URL; the agent, disposition, MIME type and
            // length are not in it.
            shadowOf(webView).getDownloadListener().onDownloadStart("http://example.org/a.zip", "agent", "", "application/zip", 10);
            Intent download = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://example.org/a.zip", download.getDataString());
        }
    }

    @Test
    public void firstStartShowsDialogOnce() throws Exception {
        Screens.open(12);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(R.string.startup_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Both screens read the same default preferences, so the second open finds
        // first_start_done already set, and the count of shown dialogs stays at one.
        Screens.open(4);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void barShowsThemeColourAndLogoAndSettingsOpens() throws Exception {
        for (int position : Screens.VARIANTS) {
            Activity screen = Screens.open(position).get();
            View decor = screen.getWindow().getDecorView();
            // The action bar container has a framework id, so it is looked up by name in the
            // android package.
            View bar = decor.findViewById(Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
            // Takes the first theme_colors entry; 1 is only the value returned when that entry is
            // not a colour.
            int colour = screen.getResources().obtainTypedArray(R.array.theme_colors).getColor(0, 1);
            // The container's private mBackground is read by reflection and must be a
            // ColorDrawable of that colour.
            assertEquals(colour, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
            ImageView logo = (ImageView) decor.findViewById(android.R.id.home);
            assertEquals(R.drawable.classic, shadowOf(logo.getDrawable()).getCreatedFromResId());

            assertTrue(shadowOf(screen).clickMenuItem(R.id.settings));
            // Robolectric records the Settings intent without starting it, so the check is on the
            // component's class name.
            Intent settings = shadowOf(screen).getNextStartedActivity();
            assertNotNull(settings);
            assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        }
    }

}
