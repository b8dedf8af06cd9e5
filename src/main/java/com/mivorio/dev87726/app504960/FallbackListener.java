package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.view.View;

/**
 * Lets a banner that could not fill ask for the next ad network.
 */
interface FallbackListener {

    void resetFallbackIndex();

    void getNextFallbackNetwork(Activity activity, View parent);

}
