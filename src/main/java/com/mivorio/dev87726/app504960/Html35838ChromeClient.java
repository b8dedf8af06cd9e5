package com.mivorio.dev87726.app504960;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the spinner in Html35838's Refresh item while a page loads, and the plain item at 100%.
 */
final class Html35838ChromeClient extends WebChromeClient {

    private final Html35838 activity;

    Html35838ChromeClient(Html35838 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Progress arrives in many steps. The showProgress flag shows the indicator once per load,
        // while 100 always hides it and clears the flag.
        if (newProgress < 100) {
            if (!activity.showProgress) {
                activity.showProgress = true;
                activity.showProgressIndicator();
            }
        } else {
            activity.showProgress = false;
            activity.hideProgressIndicator();
        }
    }

}
