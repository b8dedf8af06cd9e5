package com.mivorio.dev87726.app504960;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the spinner in Html34374's Refresh item while a page loads, and the plain item at 100%.
 */
final class Html34374ChromeClient extends WebChromeClient {

    private final Html34374 activity;

    Html34374ChromeClient(Html34374 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Progress arrives in many steps. The flag shows the spinner once per load, while 100
        // always hides it and clears the flag.
        if (newProgress < 100) {
            if (!activity.progressVisible) {
                activity.progressVisible = true;
                activity.showProgress();
            }
        } else {
            activity.progressVisible = false;
            activity.hideProgress();
        }
    }

}
