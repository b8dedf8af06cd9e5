package com.mivorio.dev87726.app504960;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Html35431 extends SherlockActivity {
	private int pendingIndex = -1;
	boolean loadingFlag = false;
	/**
	 * Read in onCreateOptionsMenu so a progress request made before the menu existed is honoured
	 * later.
	 */
	boolean progressVisible = false;
	/**
	 * Applied only if true when onCreate runs; nothing here sets it.
	 */
	boolean geolocationEnabled = false;

	/**
	 * Remains null until the menu is built; the progress methods ignore calls until then.
	 */
	private MenuItem refreshItem;
	private boolean zoomEnabled = true;
	/**
	 * Static, hence one instance shared across every copy of this activity.
	 */
	private static StyleProvider styleProvider = new StyleProvider();
	/**
	 * -1 means unset; onCreate obtains the index from ActionBarHelper and onStart reapplies it.
	 */
	int actionBarStyle = -1;

	/**
	 * Initialized in onCreate; onKeyDown and onSaveInstanceState use it unchecked and expect that
	 * to have happened.
	 */
	WebView webView;

	// Invokes a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewMethod(final String methodName) {
		if (webView != null) {
			try {
				// Called reflectively, so a WebView without this method or a throwing call just
				// leaves the WebView unchanged.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException ignored) {
			} catch (IllegalAccessException ignored) {
			} catch (InvocationTargetException ignored) {
			}
		}
	}

	protected final void showProgress() {
		if (refreshItem != null) {
			// Replaces the refresh icon with the indeterminate progress layout; hideProgress
			// restores it by passing null.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// Helper first, as super's default behaviour finishes the activity.
		LifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html35431);
		AnalyticsHelper.init(this);
		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.getThemeIndex(this);
		}
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// Style from the shared provider's "classic" entry, then the theme index; both skipped
			// when no support action bar exists.
			ActionBarHelper.setActionBarStyle(actionBar, false, styleProvider.getStyle(this, "classic"));
			ActionBarHelper.applyTheme(this, actionBar, actionBarStyle);
		}

		// Creates the singleton that onPause and onResume obtain through getInstance().
		CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new Html35431ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Html35431ViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// Plugin state is set only on API levels above ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Html35431DownloadListener(this));

		// An absent extra gives null from getStringExtra, handled the same as "" below.
		String tempUrl = "";
		final Intent i = getIntent();
		if (i != null) {
			tempUrl = i.getStringExtra("com.mivorio.dev87726.app504960.NAVIGATION_PAGE");
		}
		if (tempUrl != null && !tempUrl.equals("")) {
			final String url = "file:///android_asset/Html35431" + tempUrl;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Html35431_webview_content));
		}
		LifecycleHelper.setUpContent(this, (LinearLayout)findViewById(R.id.contentLayout), ContentPosition.NONE);
		StartupHelper.start(this);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		final Dialog dialog;
		switch (id) {
		// DialogFactory creates dialog 0 and onPrepareDialog updates it before each display; other
		// ids go to the framework.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);
		// Found here because the menu is built after onCreate; pending progress is then displayed.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		LifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back goes through WebView history first; normal back handling runs only at the first
		// page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		// Reloads the current page and always reports the item as handled.
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// ActionBarHelper is tried first; super runs only if it returns false.
			result = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Helper, then super, then the WebView pauses; cookie syncing halts until onResume resumes
		// it.
		LifecycleHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case 0:
			DialogFactory.prepareDialog(dialog);
			break;
		}
	}

	@Override
	protected void  onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores WebView history in the bundle onCreate restores from when no page extra was
		// given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LifecycleHelper.onStart(this);
		// Reapplies the stored theme index on each start.
		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);
		AnalyticsHelper.onActivityStarted(this, "HTML Archive");
	}

	@Override
	protected void onStop() {
		super.onStop();
		LifecycleHelper.onStop(this);
		AnalyticsHelper.onActivityStopped(this);
	}
}
