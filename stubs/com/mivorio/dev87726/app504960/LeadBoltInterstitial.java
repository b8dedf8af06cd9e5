/*
 * Stand-in for the LeadBolt ad network's interstitial, an ad service that is not rebuilt here. It
 * counts as loaded while the device is connected, shows no ad, and reports the ad closed at once.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;

final class LeadBoltInterstitial extends InterstitialHelperBase {

    @Override
    protected final InterstitialTiming timing() {
        return InterstitialTiming.RUN_ON_CLOSED;
    }

    @Override
    protected final boolean isLoaded() {
        return ConnectivityHelper.isConnected(appContext);
    }

    @Override
    protected final boolean isReady() {
        return enabled && isLoaded();
    }

    @Override
    protected final boolean showInterstitial(Activity activity) {
        onClosed();
        return true;
    }

}
