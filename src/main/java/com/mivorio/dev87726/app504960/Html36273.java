/*
 * Shows bundled HTML pages in a WebView inside an action-bar activity. onCreate styles the action
 * bar and turns on scripting, storage and zoom in the WebView. It then loads the page named by the
 * intent's NAVIGATION_PAGE extra, else the state saved by onSaveInstanceState, else the default
 * URL from resources. Lifecycle callbacks forward to LifecycleHelper and AnalyticsHelper, and
 * pause or resume the WebView and cookie syncing. The refresh menu item reloads the page and also
 * hosts the progress spinner, so the progress methods only act once onCreateOptionsMenu has run.
 */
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
import java.lang.reflect.Method;

public class Html36273 extends SherlockActivity 
{
	WebView webView;
	/**
	 * -1 means no theme has been chosen yet; onCreate then asks ActionBarHelper for the index, and
	 * onStart reapplies it each time.
	 */
	int themeId = -1;
	private int savedIndex = -1;
	private MenuItem refreshItem;
	boolean pendingFlag = false;
	/**
	 * Read only while the menu is built: if it is true then, the spinner is put on the refresh
	 * item at once.
	 */
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	private static StyleProvider themeProvider = new StyleProvider();

    // Invokes a no-argument WebView method by name, ignoring it if unavailable
    private void callWebViewMethod(String methodName)
    {
        // A missing method, an access failure or an exception thrown by the invoked method is
        // caught and ignored, so callers carry on either way.
        if(webView != null)
        {
            try
            {
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            }
            catch (NoSuchMethodException e)
            {}
            catch (IllegalAccessException e)
            {}
            catch (InvocationTargetException e)
            {}
        }
    }
	
	protected final void showProgressIndicator()
	{
		if(refreshItem != null)
		{
			// Swaps the refresh icon for the indeterminate progress layout; hideProgressIndicator
			// clears the action view to bring the icon back.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgressIndicator()
	{
		if(refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed()
	{		
		// Reached only when onKeyDown passed Back on to the base class, which happens when the
		// WebView has no history; the default handling then finishes the activity.
		LifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.html36273);
        AnalyticsHelper.init(this);
        
        if(themeId == -1) themeId = ActionBarHelper.getThemeIndex(this);
		ActionBar ab = getSupportActionBar();
		if(ab != null)
		{
			ActionBarHelper.setActionBarStyle(ab, false, themeProvider.getStyle(this, "classic"));
			ActionBarHelper.applyTheme(this, ab, themeId);
		}
        // onPause and onResume call getInstance, which needs this instance to be created first.
        CookieSyncManager.createInstance(this);
		
		// Get a handle on our WebView
        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Html36273ChromeClient(this));
        if(geolocationEnabled)
        {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Html36273WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Script databases go under the app's data directory: for package a.b the path is
		// /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		// With zoomEnabled true, pages get pinch zoom with controls, open zoomed out to fit the
		// screen and honor a wide viewport.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		// Set up to handle downloads
		webView.setDownloadListener(new Html36273DownloadListener(this));
		
		// Check for requested page from navigation
		String loadPage = "";
		Intent intent = getIntent();
		if(intent != null)
		{
			loadPage = intent.getStringExtra("com.mivorio.dev87726.app504960.NAVIGATION_PAGE");
		}

		// The same intent comes back when the activity is recreated, so a named page is reloaded
		// from assets and any saved WebView state is ignored.
		if(loadPage != null && !loadPage.equals(""))
		{
			loadPage = "file:///android_asset/" + "Html36273" + loadPage;
	        webView.loadUrl(loadPage);
		}
		else
		{
			// Check to see if the app is restoring previous session
			if(savedInstanceState != null)
			{
				webView.restoreState(savedInstanceState);
			}
			else
			{
		        webView.loadUrl(getString(R.string.Html36273_webview_content));
			}
		}

        LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        LifecycleHelper.setUpContent(this, contentLayout, ContentPosition.NONE);
        StartupHelper.start(this);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch(id)
		{
        	// Only id 0 is built here; other ids go to the base class, which returns null for ids
        	// it does not know.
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
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if(showProgress)
		{
			showProgressIndicator();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy()
	{
		LifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Check if the key event was the Back button
        // and if there's history
        if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default system behavior
        return super.onKeyDown(keyCode, event);
    }
		
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) 
	{
		// Starts true so refresh counts as handled; for other items ActionBarHelper gets the first
		// chance, and the base class decides only when it declines.
		boolean result = true;
		switch(menuItem.getItemId()) 
		{
			case R.id.refresh: 
			{
				if(webView != null)
				{
					webView.reload();
				}
				break;
			} 
			default: 
			{
				if(!ActionBarHelper.handleMenuItem(this, menuItem))
				{
					result = super.onOptionsItemSelected(menuItem);                    
				}
			}
		}
	    return result;
	}

	@Override
	protected void onPause()
	{
		// The helper runs before the base pause and the WebView pause; onResume reverses this,
		// starting the base class and WebView before the helper.
		LifecycleHelper.onPause(this);
		super.onPause();
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
		switch(id)
		{
			case 0:
				DialogFactory.prepareDialog(dialog);
				break;
		}
	}

 	@Override
	protected void onResume()
	{
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleHelper.onResume(this);
	}
 	
 	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
    	// The WebView state is written beside the base class state, and restoreState in onCreate
    	// reads it back.
    	super.onSaveInstanceState(outState);
    	webView.saveState(outState);
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		LifecycleHelper.onStart(this);
		ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
        AnalyticsHelper.onActivityStarted(this, "HTML Archive");
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		LifecycleHelper.onStop(this);
        AnalyticsHelper.onActivityStopped(this);
	}
}
