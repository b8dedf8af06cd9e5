package com.mivorio.dev87726.app504960;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in Html36273's WebView and hands any other scheme (mailto:,
 * tel:, market: ...) to the system.
 */
final class Html36273WebViewClient extends WebViewClient {

    private final Html36273 activity;

    Html36273WebViewClient(Html36273 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A URL without a scheme parses to a null scheme, which matches none of these and goes to
        // the system.
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            view.loadUrl(url);
        } else {
            ActivityLauncher.launchIntent(activity, new Intent(Intent.ACTION_VIEW, uri));
        }
        // Returns true for every URL, so the WebView never loads a link by itself; allowed schemes
        // are loaded explicitly above.
        return true;
    }

}
