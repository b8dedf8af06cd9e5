/*
 * Stores a view and acts only when the animation ends; the start and repeat callbacks do nothing.
 */
package com.mivorio.dev87726.app504960;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the banner once its slide-out has ended.
 */
final class AnimationCompletionListener implements Animation.AnimationListener {

    private final View view;

    public AnimationCompletionListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
        view.setVisibility(View.GONE);
    }

}
