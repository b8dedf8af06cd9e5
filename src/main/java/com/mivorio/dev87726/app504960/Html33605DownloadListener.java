/*
 * Turns each WebView download into a VIEW intent for its URL, launched through ActivityLauncher
 * with the owning activity.
 */
package com.mivorio.dev87726.app504960;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download in Html33605's WebView to the system.
 */
final class Html33605DownloadListener implements DownloadListener {

    private final Html33605 activity;

    Html33605DownloadListener(Html33605 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL counts; the user agent, disposition, MIME type and length are ignored.
        ActivityLauncher.launchIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
