/*
 * Shows a WebView page in an activity: a bundled asset page named by the launching intent, else
 * the history saved before recreation, else a default address from string resources. onCreate
 * themes the action bar, configures the WebView and gives the chrome, view and download client
 * classes this activity. Lifecycle callbacks forward to LifecycleHelper; start and stop also
 * report to AnalyticsHelper. The refresh menu item doubles as a progress indicator through
 * showProgress and hideProgress.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Html40822 extends SherlockActivity {

	private static StyleProvider styleProvider = new StyleProvider();
	private MenuItem refreshItem;
	
	/**
	 * Swaps the refresh item for an indeterminate progress view; until the options menu is built
	 * refreshItem is null and this does nothing.
	 */
	protected final void showProgress() {
		if (refreshItem != null) refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress() {
		if (refreshItem != null) refreshItem.setActionView(null);
	}
	
	/**
	 * -1 means no theme index chosen yet; onCreate then takes it from ActionBarHelper.
	 */
	int actionBarStyle = -1;
	WebView webView;
	private int loadingFinished = -1;
	boolean redirect = false;
	boolean loading = false;
	boolean geolocation = false;
	private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by name, ignoring it where the platform lacks it
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			Method method;
			try {
				method = WebView.class.getMethod(name);
				method.invoke(webView);
			} 
			catch (NoSuchMethodException e) 	 { }
			catch (IllegalAccessException e) 	 { }
			catch (InvocationTargetException e) { }
		} 
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html40822);
        
		AnalyticsHelper.init(this);

        if (actionBarStyle == -1)
        	actionBarStyle = ActionBarHelper.getThemeIndex(this);
         
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.setActionBarStyle(bar, false, styleProvider.getStyle(this, "classic"));
			ActionBarHelper.applyTheme(this, bar, actionBarStyle);
		}
		
        // Must run before onResume and onPause call CookieSyncManager.getInstance, which needs an
        // instance created first.
        CookieSyncManager.createInstance(this);
        
        webView = (WebView) findViewById(R.id.webView1);
        
        webView.setWebChromeClient(new WebChromeClient40822(this));
        
        // Read only after the chrome client has been given this activity, so only a value set by
        // then enables geolocation.
        if (geolocation) { 
    		webView.getSettings().setGeolocationEnabled(true);
    	}

        webView.setWebViewClient(new WebViewClient40822(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true); 
        // setPluginState exists only from API level 8, one above ECLAIR_MR1, so older devices skip
        // it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        
        webView.getSettings().setBuiltInZoomControls(zoomEnabled); 
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new DownloadListener40822(this));
        
        String page = "";
        Intent intent = getIntent();
        if(intent != null)
        {
        	// getStringExtra yields null when the extra is absent, replacing the empty default;
        	// the null test below handles that.
        	page = intent.getStringExtra("com.mivorio.dev87726.app504960.NAVIGATION_PAGE");
        } 
        
        // An asset page in the intent wins over saved state, so recreating an activity started
        // this way reloads that page instead of restoring its history.
        if (page != null && !page.equals("")) {
        	// The extra is appended with no separator: /a.html opens a.html inside the Html40822
        	// asset folder, while a.html would look for Html40822a.html.
        	String fullPage = "file:///android_asset/Html40822" + page;
        	webView.loadUrl(fullPage);
        } 
        else if (savedInstanceState != null) {
        	webView.restoreState(savedInstanceState);
        }
        else {
        	webView.loadUrl(getString(R.string.Html40822_webview_content));
        }
            
        LifecycleHelper.setUpContent(this, (LinearLayout)findViewById(R.id.contentLayout), ContentPosition.NONE);
        StartupHelper.start(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only with no history left does the key reach the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);    
    }

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
    	inflater.inflate(R.menu.webview_options_menu, menu);
    	
    	ActionBarHelper.addMenuItems(inflater, menu);
   	        
        // Kept so the progress methods can swap its view; if a load is already under way, the
        // spinner shows at once.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) showProgress();

        return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean selected = true;
        
    	// Refresh reloads and counts as handled; other items go to ActionBarHelper first, reaching
    	// the superclass only if it declines.
    	switch(item.getItemId()) {
    	case R.id.refresh :
			if (this.webView != null) this.webView.reload();
    	    break;
    	default: selected = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    	}
        return selected;
	}
	
	@Override
    public void onBackPressed() {
		LifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        LifecycleHelper.onStart(this);
        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);
		AnalyticsHelper.onActivityStarted(this, "HTML Archive");
    }
	
    @Override
    protected void onResume() {
    	super.onResume();        
        // A failure thrown inside the reflective call is swallowed too, so resuming carries on.
        invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleHelper.onResume(this);
    }

	@Override
	protected void onPause() {
		LifecycleHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();		
	}

    @Override
    protected void onStop() {
    	super.onStop();
        LifecycleHelper.onStop(this);
		AnalyticsHelper.onActivityStopped(this);
    }
    
    @Override
    protected void onDestroy() {
        LifecycleHelper.onDestroy(this);
        super.onDestroy();
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	switch(id) {
    	// Dialog id 0 is built by DialogFactory; every other id falls back to the framework.
    	case 0: dialog = DialogFactory.createDialog(this); break;
    	default: dialog = super.onCreateDialog(id);
    	}
    	return dialog;
    }
    
	@Override  
	protected void onPrepareDialog(int id, Dialog dialog) {
	    super.onPrepareDialog(id, dialog);
	    if (id == 0) DialogFactory.prepareDialog(dialog);
	}
}
