package com.mivorio.dev87726.app504960;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the spinner in Html36587's Refresh item while a page loads, and the plain item at 100%.
 */
final class Html36587ChromeClient extends WebChromeClient {

    private final Html36587 activity;

    Html36587ChromeClient(Html36587 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Only the first report below 100 swaps in the spinner; later reports leave it as it is,
        // so the indicator is not rebuilt on each step.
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
