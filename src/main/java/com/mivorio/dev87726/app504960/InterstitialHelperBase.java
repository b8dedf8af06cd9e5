/*
 * Runs a stored callback exactly once at the point a subclass's timing chooses: before showing,
 * after showing, on close, or on close or failure. runCallback nulls the callback after running
 * it, so later triggers do nothing until show stores a new one. Static audio fields are shared by
 * all helpers and updated by the nested receiver.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {

	boolean enabled = true;
	
	private Runnable callback;
	
	static AudioItem currentAudio;

	static boolean awaitingAudio;

	static Context appContext;

	static AudioServiceReceiver audioReceiver;
	
	protected abstract boolean isReady();
	
	protected abstract boolean isLoaded();
	
	protected abstract InterstitialTiming timing();
	
	protected abstract boolean showInterstitial(Activity activity);
	
	/**
	 * Returns isReady. RUN_BEFORE_SHOWING runs the callback at once; otherwise it also runs here
	 * when not ready or with RUN_AFTER_SHOWING, and waits for onClosed or onFailed only when ready
	 * with a close-based timing.
	 */
	public final boolean show(Runnable callback) {
		this.callback = callback;
		
		if (timing() == InterstitialTiming.RUN_BEFORE_SHOWING) {
			runCallback();
			LifecycleHelper.clear();
		}
		
		boolean loaded = isReady();
		if (!loaded || timing() == InterstitialTiming.RUN_AFTER_SHOWING) {
			runCallback();
			LifecycleHelper.clear();
		}
		return loaded;
	}

	protected void onActivity(Activity activity) {}
	
	protected final void onClosed() {
		if (timing() == InterstitialTiming.RUN_ON_CLOSED || 
			timing() == InterstitialTiming.RUN_ON_CLOSED_OR_FAILED)
			runCallback();
		
		LifecycleHelper.clear();
	}
	
	/**
	 * Only RUN_ON_CLOSED_OR_FAILED runs the callback on failure; LifecycleHelper is cleared either
	 * way.
	 */
	protected final void onFailed() {
		if (timing() == InterstitialTiming.RUN_ON_CLOSED_OR_FAILED)
			runCallback();
		
		LifecycleHelper.clear();
	}
	
	private void runCallback() {
		if (callback != null) {
			callback.run();
			callback = null;
		}
	}
	
	public static class AudioServiceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
	    	if (intent != null) {
	    		String receiverTag = intent.getAction();
	    		
	    		if ("".equals(receiverTag)) {	
	    			String state = intent.getStringExtra("");
	    			
	    			// valueOf throws unless the extra names a PlaybackState constant exactly.
	    			PlaybackState playbackState = PlaybackState.valueOf(state);
	    			
	    			switch (playbackState) {
	    			case Paused:
	    				if (InterstitialHelperBase.awaitingAudio) {
	    					InterstitialHelperBase.currentAudio = intent.getParcelableExtra("");
	    					InterstitialHelperBase.awaitingAudio = false;
	    				}
	    				break;
	    			default:
	    				break;
	    			
	    			}
	    		}
			}
		}

	}
	
}
