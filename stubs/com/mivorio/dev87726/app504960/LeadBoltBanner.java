/*
 * Stand-in for the LeadBolt ad network's banner, an ad service that is not rebuilt here. Its view
 * is a plain bar with the word "Ad" (R.layout.leadbolt_banner). It "fills" while the device is
 * connected; offline it asks its fallback listener for the next network, as a real banner that
 * gets no ad does.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.view.View;

final class LeadBoltBanner extends AdBannerBase {

    /**
     * The screen the banner is attached to, and whether that screen is in the foreground.
     */
    Activity attachedActivity;
    boolean resumed;

    @Override
    protected final boolean isEnabled() {
        return true;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.leadbolt_banner;
    }

    @Override
    protected final boolean fill(Activity activity, View adView) {
        if (ConnectivityHelper.isConnected(activity)) {
            return true;
        }
        fallbackListener.getNextFallbackNetwork(activity, adView);
        return false;
    }

    @Override
    protected final void onAttach(Activity activity) {
        attachedActivity = activity;
    }

    @Override
    protected final void onResume(Activity activity) {
        resumed = true;
    }

    @Override
    protected final void onPause(Activity activity) {
        resumed = false;
    }

}
