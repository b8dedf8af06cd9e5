package com.mivorio.dev87726.app504960;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the spinner in Html40824's Refresh item while a page loads, and the plain item at 100%.
 */
final class WebChromeClient40824 extends WebChromeClient {

    private final Html40824 activity;

    WebChromeClient40824(Html40824 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress < 100) {
            // Only the first report below 100 swaps in the spinner; later reports leave it as it
            // is, so the indicator is not rebuilt on each step.
            if (!activity.loading) {
                activity.loading = true;
                activity.showProgress();
            }
        } else {
            activity.loading = false;
            activity.hideProgress();
        }
    }

}
