/*
 * Banner that never shows: it reports itself disabled, has layout id 0, and fill and show both
 * return false.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullBannerAd extends AdBannerBase {

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean fill(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup group, ContentPosition position) {
        return false;
    }

}
