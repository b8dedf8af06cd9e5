/*
 * Keeps one static slot per banner network and forwards activity lifecycle events to every slot
 * that has been created. It also chooses a next network when a banner asks for a fallback. All
 * state is static, so every instance shares the slots and the fallback index. The three dispatch
 * methods call onAttach, onResume or onPause on each non-null slot in one fixed order.
 * getNextFallbackNetwork advances the shared index and may create the LeadBolt banner. It then
 * marks that banner loaded with this manager as its listener and fills a view found under the
 * given parent.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.view.View;

public final class FallbackNetworkManager implements FallbackListener {

    private static PrimaryBanner primaryNetwork;
    private static SecondaryBanner secondaryNetwork;
    private static TertiaryBanner tertiaryNetwork;
    private static QuaternaryBanner quaternaryNetwork;
    private static QuinaryBanner quinaryNetwork;
    private static SenaryBanner senaryNetwork;
    private static LeadBoltBanner leadBoltNetwork;
    private static SeptenaryBanner septenaryNetwork;
    private static OctonaryBanner octonaryNetwork;
    private static NonaryBanner nonaryNetwork;
    private static NullBannerAd nullBannerNetwork;
    private static UndenaryBanner undenaryNetwork;
    private static DuodenaryBanner duodenaryNetwork;
    private static TredenaryBanner tredenaryNetwork;
    private static QuattuordenaryBanner quattuordenaryNetwork;
    /**
     * Shared position in the fallback order. resetFallbackIndex sets it to 0, and each
     * getNextFallbackNetwork call with a non-null parent adds one.
     */
    private static int currentFallbackIndex;
    private static final boolean debugEnabled = false;
    private static final boolean testMode = false;
    private static int firstNetworkIndex = -1;
    private static int secondNetworkIndex = -1;
    private static int thirdNetworkIndex = -1;
    private static int fourthNetworkIndex = -1;
    private static int fifthNetworkIndex = -1;
    private static int sixthNetworkIndex = -1;
    private static int seventhNetworkIndex = 0;
    private static int eighthNetworkIndex = -1;
    private static int ninthNetworkIndex = -1;
    private static int tenthNetworkIndex = -1;
    private static int eleventhNetworkIndex = -1;
    private static int twelfthNetworkIndex = -1;
    private static int thirteenthNetworkIndex = -1;
    private static int fourteenthNetworkIndex = -1;
    private static int fifteenthNetworkIndex = -1;
    private static int sixteenthNetworkIndex = -1;
    private static int seventeenthNetworkIndex = -1;
    private static int eighteenthNetworkIndex = -1;
    private static int nineteenthNetworkIndex = -1;
    private static int twentiethNetworkIndex = -1;
    private static int twentyFirstNetworkIndex = -1;
    private static int twentySecondNetworkIndex = -1;
    private static int twentyThirdNetworkIndex = -1;
    private static int twentyFourthNetworkIndex = -1;
    private static int twentyFifthNetworkIndex = -1;
    private static int twentySixthNetworkIndex = -1;
    private static int twentySeventhNetworkIndex = -1;
    private static int twentyEighthNetworkIndex = -1;
    private static int twentyNinthNetworkIndex = -1;
    private static int thirtiethNetworkIndex = -1;
    private static boolean chosenFlag = false;
    /**
     * With debugEnabled false this is Math.max(0, 9) = 9, the highest index the search loop will
     * move to.
     */
    private static final int maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 9);

    /**
     * Slots that were never created stay null and are skipped, so calling this before any banner
     * exists does nothing.
     */
    static void dispatchStart(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onAttach(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onAttach(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onAttach(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onAttach(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.onAttach(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onAttach(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onAttach(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onAttach(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.onAttach(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.onAttach(activity);
        }
        if (nullBannerNetwork != null) {
            nullBannerNetwork.onAttach(activity);
        }
        if (undenaryNetwork != null) {
            undenaryNetwork.onAttach(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.onAttach(activity);
        }
        if (tredenaryNetwork != null) {
            tredenaryNetwork.onAttach(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.onAttach(activity);
        }
    }

    static void checkNetworks() {
    }

    static void emptyHook() {
    }

    /**
     * Uses the same slot order as dispatchStart, so banners receive resume events in the order
     * they received attach events.
     */
    static void dispatchResume(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onResume(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onResume(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onResume(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onResume(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.onResume(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onResume(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onResume(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onResume(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.onResume(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.onResume(activity);
        }
        if (nullBannerNetwork != null) {
            nullBannerNetwork.onResume(activity);
        }
        if (undenaryNetwork != null) {
            undenaryNetwork.onResume(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.onResume(activity);
        }
        if (tredenaryNetwork != null) {
            tredenaryNetwork.onResume(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.onResume(activity);
        }
    }

    static void checkNetworksQuietly() {
    }

    /**
     * Mirrors dispatchResume slot for slot, so each created banner gets a pause for every resume
     * it was sent.
     */
    static void dispatchPause(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onPause(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onPause(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onPause(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onPause(activity);
        }
        if (quinaryNetwork != null) {
            quinaryNetwork.onPause(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onPause(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPause(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onPause(activity);
        }
        if (octonaryNetwork != null) {
            octonaryNetwork.onPause(activity);
        }
        if (nonaryNetwork != null) {
            nonaryNetwork.onPause(activity);
        }
        if (nullBannerNetwork != null) {
            nullBannerNetwork.onPause(activity);
        }
        if (undenaryNetwork != null) {
            undenaryNetwork.onPause(activity);
        }
        if (duodenaryNetwork != null) {
            duodenaryNetwork.onPause(activity);
        }
        if (tredenaryNetwork != null) {
            tredenaryNetwork.onPause(activity);
        }
        if (quattuordenaryNetwork != null) {
            quattuordenaryNetwork.onPause(activity);
        }
    }

    /**
     * Restarts the fallback order. The next getNextFallbackNetwork call increments to 1 before it
     * searches.
     */
    @Override
    public final void resetFallbackIndex() {
        currentFallbackIndex = 0;
    }

    /**
     * Selects the next fallback banner and fills its view inside parent. The choice depends on the
     * shared static index, so calls from different banners advance the same counter.
     */
    @Override
    public final void getNextFallbackNetwork(Activity activity, View parent) {
        View adView;
        // A null parent makes the call do nothing, not even advance the index.
        if (parent != null) {
            AdBannerBase adBanner = null;
            // The increment happens before the read, so the first call after a reset starts the
            // search at index 1.
            currentFallbackIndex++;
            int i = currentFallbackIndex;
            // Once the index passes 9, for example reaching 10 after ten calls without a reset,
            // the loop is skipped and adBanner stays null.
            if (i <= maxFallbackIndex) {
                while (true) {
                    // Each pass moves i forward by one until the next value would exceed
                    // maxFallbackIndex. The LeadBolt banner is picked only when i is -1 and
                    // debugEnabled is true. With debugEnabled false, i = 1 steps up to 9, the loop
                    // stops at j = 10, and adBanner stays null.
                    if (i != -1 || !debugEnabled) {
                        int j = i + 1;
                        if (j > maxFallbackIndex) {
                            break;
                        }
                        i = j;
                    } else {
                        currentFallbackIndex = i;
                        // The LeadBolt banner is created only once and then reused. Once created,
                        // the dispatch methods also forward lifecycle events to it.
                        if (leadBoltNetwork == null) {
                            leadBoltNetwork = new LeadBoltBanner();
                        }
                        adBanner = leadBoltNetwork;
                        break;
                    }
                }
            }
            if (adBanner != null) {
                // Points the banner back at this manager for further fallback requests and marks
                // it loaded.
                adBanner.fallbackListener = this;
                adBanner.loaded = true;
            }
            if (adBanner != null) {
                // ViewFinder searches under parent using the banner's layout id. A null result
                // skips the fill below.
                adView = ViewFinder.findView(parent, adBanner.getLayoutId());
            } else {
                adView = null;
            }
            if (adView != null) {
                // fill's boolean result is not used here.
                adBanner.fill(activity, adView);
            }
        }
    }

}
