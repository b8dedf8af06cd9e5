package com.mivorio.dev87726.app504960;

/**
 * When InterstitialHelperBase runs its callback around the interstitial.
 */
enum InterstitialTiming {

    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED

}
