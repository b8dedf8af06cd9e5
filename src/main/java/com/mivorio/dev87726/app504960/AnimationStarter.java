/*
 * Runnable posted with a delay to start an animation on a view, if that view still exists and is
 * not GONE when it runs.
 */
package com.mivorio.dev87726.app504960;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        // A weak reference lets the view be collected while the task waits, and run then does
        // nothing.
        viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }

}
