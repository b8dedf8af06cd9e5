/*
 * Robolectric tests of the lines written under the Analytics log tag: a screen's start and stop
 * lines, a store-link tap, and the two settings checkboxes that switch logging off and back on.
 * lines() reads the captured log and also clears it, so each assertion sees only what the steps
 * since the last call wrote.
 */
package com.mivorio.dev87726.app504960;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * The settings tests switch analytics off, so each test starts with logging on and its
     * expected lines assume that state.
     */
    @Before
    public void analyticsOn() {
        AnalyticsManager.getInstance().setDisabled(false);
    }

    /**
     * The analytics lines written since the last call.
     */
    private static List<String> lines() {
        List<String> lines = ShadowLog.getLogsForTag("Analytics").stream().map(line -> line.msg).collect(Collectors.toList());
        ShadowLog.clear();
        return lines;
    }

    /**
     * Opens the settings screen from a page screen's Settings item.
     */
    private static ListView settings() throws Exception {
        Activity screen = Screens.open(0).get();
        shadowOf(screen).clickMenuItem(R.id.settings);
        // Clicking Settings only records the intent, so the test builds SettingsActivity from that
        // recorded intent itself.
        SettingsActivity settings = (SettingsActivity) Robolectric.buildActivity(SettingsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        return settings.getListView();
    }

    @Test
    public void screensLaunchesAndStoreLinksWriteLines() throws Exception {
        ActivityController<Activity> controller = Screens.open(4);
        controller.pause().stop();
        // Checks only that both lines are present, not the whole list or its order.
        assertTrue(lines().containsAll(List.of("Start Html34376: HTML Archive", "Stop Html34376")));

        Screens.tap(Screens.MARKET_79384);
        // With the Google Play default, a store tap writes four lines in this order: the market
        // URI event, the store detail, the end marker and the rate-this-app track.
        assertEquals(List.of("Event Market: market://details?id=com.mivorio.dev87726.app504960",
                "Detail Market: Google Play", "End Market", "Track Rate this app"), lines());
    }

    @Test
    public void firstSettingTurnsAnalyticsOffUntilCheckedAgain() throws Exception {
        ListView settings = settings();
        // Drains the lines written while the settings screen opened, so the next check sees only
        // the click.
        lines();
        shadowOf(settings).performItemClick(0);
        assertEquals(List.of("Disabled in Prefs"), lines());

        // While the checkbox is off, opening a screen writes nothing, and calling
        // setDisabled(false) directly does not change that; only checking the box again brings the
        // lines back.
        Screens.open(8);
        assertEquals(List.of(), lines());
        AnalyticsManager.getInstance().setDisabled(false);
        Screens.open(8);
        assertEquals(List.of(), lines());

        shadowOf(settings).performItemClick(0);
        assertEquals(List.of("Enabled in Prefs"), lines());
        Screens.open(8);
        // After the box is checked again, the next screen start logs its line.
        assertEquals(List.of("Start Html35838: HTML Archive"), lines());
    }

    @Test
    public void secondSettingLogsTheSameLines() throws Exception {
        ListView settings = settings();
        lines();
        shadowOf(settings).performItemClick(1);
        assertEquals(List.of("Disabled in Prefs"), lines());
        shadowOf(settings).performItemClick(1);
        assertEquals(List.of("Enabled in Prefs"), lines());
    }

}
