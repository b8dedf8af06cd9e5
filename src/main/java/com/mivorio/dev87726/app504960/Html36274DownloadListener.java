/*
 * Sends every download that the Html36274 WebView starts out as an ACTION_VIEW intent on the
 * download URL, so the system picks the app that handles it.
 */
package com.mivorio.dev87726.app504960;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download in Html36274's WebView to the system.
 */
final class Html36274DownloadListener implements DownloadListener {

    private final Html36274 activity;

    Html36274DownloadListener(Html36274 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The URL is the only thing put into the intent; the user agent, content disposition, MIME
        // type and length are dropped.
        ActivityLauncher.launchIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
