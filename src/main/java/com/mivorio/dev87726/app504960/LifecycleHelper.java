package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.LinearLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Launches through the interstitial, puts each screen's banner into its content layout and
 * passes the screen's lifecycle on to that banner and to the fallback networks.
 */
final class LifecycleHelper {

    /**
     * One interstitial instance is shared by every screen that launches through here.
     */
    private static final InterstitialHelperBase interstitial = new LeadBoltInterstitial();

    /**
     * Each screen's own banner; a screen that is gone drops out.
     */
    static final Map<Activity, AdBannerBase> banners = new WeakHashMap<Activity, AdBannerBase>();

    /**
     * Runs the action around the interstitial, as its timing says.
     */
    static void launch(Activity activity, Runnable action) {
        // Refreshed on each launch; the application context outlives the single screen that calls
        // this.
        InterstitialHelperBase.appContext = activity.getApplicationContext();
        // The receiver is registered at most once per process; later launches reuse it.
        if (InterstitialHelperBase.audioReceiver == null) {
            InterstitialHelperBase.audioReceiver = new InterstitialHelperBase.AudioServiceReceiver();
            IntentFilter filter = new IntentFilter("");
            // Context.RECEIVER_NOT_EXPORTED exists from API 33 on; older versions take the
            // two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                InterstitialHelperBase.appContext.registerReceiver(InterstitialHelperBase.audioReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                InterstitialHelperBase.appContext.registerReceiver(InterstitialHelperBase.audioReceiver, filter);
            }
        }
        // showInterstitial is reached only when show(action) returns true.
        if (interstitial.show(action)) {
            interstitial.showInterstitial(activity);
        }
    }

    /**
     * Starts waiting for the audio item that a paused player reports.
     */
    static void reset() {
        InterstitialHelperBase.currentAudio = null;
        InterstitialHelperBase.awaitingAudio = true;
    }

    static void clear() {
        InterstitialHelperBase.awaitingAudio = false;
    }

    /**
     * The primary network is LeadBolt, index 0 of the fallback chain.
     */
    static void setUpContent(Activity activity, LinearLayout layout, ContentPosition position) {
        LeadBoltBanner banner = new LeadBoltBanner();
        FallbackNetworkManager manager = new FallbackNetworkManager();
        // The fallback index is shared across screens, so each setup starts the chain over instead
        // of continuing a previous screen's fallback.
        manager.resetFallbackIndex();
        banner.fallbackListener = manager;
        banner.loaded = true;
        // Replaces any earlier banner for this screen, so only the newest one receives the
        // lifecycle calls below.
        banners.put(activity, banner);
        banner.show(activity, layout, position);
    }

    static void onStart(Activity activity) {
        // A screen never passed to setUpContent has no banner here; the fallback networks still
        // get the call.
        AdBannerBase banner = banners.get(activity);
        if (banner != null) {
            banner.onAttach(activity);
        }
        FallbackNetworkManager.dispatchStart(activity);
    }

    static void onResume(Activity activity) {
        AdBannerBase banner = banners.get(activity);
        if (banner != null) {
            banner.onResume(activity);
        }
        FallbackNetworkManager.dispatchResume(activity);
    }

    static void onPause(Activity activity) {
        AdBannerBase banner = banners.get(activity);
        if (banner != null) {
            banner.onPause(activity);
        }
        FallbackNetworkManager.dispatchPause(activity);
    }

    static void onStop(Activity activity) {
        FallbackNetworkManager.checkNetworks();
    }

    static void onDestroy(Activity activity) {
        FallbackNetworkManager.checkNetworksQuietly();
    }

    static void onBackPressed(Activity activity) {
        FallbackNetworkManager.emptyHook();
    }

}
