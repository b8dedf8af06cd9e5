/*
 * Turns each WebView download into a VIEW intent for its URL, launched through ActivityLauncher
 * with the owning activity.
 */
package com.mivorio.dev87726.app504960;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download in Html34376's WebView to the system.
 */
final class Html34376DownloadListener implements DownloadListener {

    private final Html34376 activity;

    Html34376DownloadListener(Html34376 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL counts; the user agent, disposition, MIME type and length are ignored.
        ActivityLauncher.launchIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
