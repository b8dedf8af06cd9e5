/*
 * Base for banner ads: subclasses supply the enabled flag, the layout id and how to fill the
 * inflated view. show inflates that layout, fills it and adds it to the parent. When the device is
 * connected, it also schedules a 500 ms slide for 20 seconds later. FallbackNetworkManager sets
 * loaded and fallbackListener on the chosen banner.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdBannerBase {

    /**
     * Package-private so FallbackNetworkManager can set it when it picks this banner as a
     * fallback.
     */
    boolean loaded = false;
    FallbackListener fallbackListener;
    private boolean initialized = false;

    protected void onAttach(Activity activity) {

    }

    protected abstract boolean isEnabled();

    protected abstract boolean fill(Activity activity, View adView);

    protected abstract int getLayoutId();

    /**
     * Returns true only when a container was inflated and added to parent. A null activity or
     * parent, a disabled banner, or a failed inflate returns false without changing the view tree.
     */
    public boolean show(Activity activity, ViewGroup parent, ContentPosition position) {
        View container = null;
        if (activity != null && parent != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            if (isEnabled()) {
                if (inflater != null) {
                    // Inflating with a null root means any layout parameters meant for a parent in
                    // the XML are not applied.
                    container = inflater.inflate(getLayoutId(), null);
                    if (container != null) {
                        // The result of fill is ignored, so the container is added even when fill
                        // returns false.
                        fill(activity, container);
                    }
                }
            }

            if (container != null) {
                parent.addView(container);
                // position must not be null, because switching on a null enum throws
                // NullPointerException.
                switch (position) {
                    case UP:
                        if (ConnectivityHelper.isConnected(activity)) {
                            // new Handler() binds to the calling thread's Looper, so show must run
                            // on a thread that has one, such as the main thread.
                            Handler handler = new Handler();
                            // A Y delta of -1 relative to self slides the banner up by its own
                            // full height; DOWN uses +1 to slide it down.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator(1.0f));
                            animation.setAnimationListener(new AnimationCompletionListener(container));
                            // AnimationStarter keeps only a weak reference, so this delayed task
                            // does not keep a discarded banner in memory.
                            handler.postDelayed(new AnimationStarter(container, animation), 20000L);
                        }
                        break;
                    case DOWN:
                        if (ConnectivityHelper.isConnected(activity)) {
                            Handler handler = new Handler();
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, 1f);
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator(1.0F));
                            animation.setAnimationListener(new AnimationCompletionListener(container));
                            handler.postDelayed(new AnimationStarter(container, animation), 20000L);
                        }
                        break;
                }
                return true;
            }
        }
        return false;
    }

    protected void onResume(Activity activity) {
    }

    protected void onPause(Activity activity) {
    }

}
