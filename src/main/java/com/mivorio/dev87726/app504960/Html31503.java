/*
 * Shows web content in a WebView inside an action-bar activity and keeps that view in step with
 * the activity lifecycle. onCreate resolves the theme, configures the WebView and loads one start
 * page. That page is an asset page named by an intent extra, or else the saved WebView state, or
 * else a URL from a string resource. The lifecycle callbacks forward to shared helper classes,
 * pause and resume the WebView by reflection, and start or stop cookie syncing. The back key walks
 * the WebView history first, and the refresh menu item both reloads the page and holds the
 * progress spinner.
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

public class Html31503 extends SherlockActivity {

    private static StyleProvider themeHelper = new StyleProvider();
    /**
     * Minus one means no theme chosen yet. onCreate looks it up only while it is still -1, so a
     * value stored earlier is kept, and onStart passes the result to updateActionBar.
     */
    int themeIndex = -1;
    private int pendingIndex = -1;
    boolean extraFlag = false;
    WebView webView;
 	/**
 	 * If this is true when the menu is built, the spinner is shown at once, because showProgress
 	 * does nothing until refreshItem is set.
 	 */
 	boolean progressVisible = false;
 	private MenuItem refreshItem;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html31503);
        
        AnalyticsHelper.init(this);
        
        if( themeIndex == -1 )
        	themeIndex = ActionBarHelper.getThemeIndex( this );
		
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ActionBarHelper.setActionBarStyle(ab, false, themeHelper.getStyle(this, "classic"));
           ActionBarHelper.applyTheme(this, ab, themeIndex);
        }
       
        // The cookie sync manager must be created here, before onResume and onPause call
        // getInstance on it.
        CookieSyncManager.createInstance(this);
        
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Html31503ChromeClient(this) );
      
        // geolocationEnabled starts false, so geolocation is switched on only if the field is set
        // before this point.
        if (geolocationEnabled) {
          webView.getSettings().setGeolocationEnabled(true);
     	}
        
        webView.setWebViewClient(new Html31503WebClient(this));
      
        webView.getSettings().setJavaScriptEnabled(true); 
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true); 
        // The path is built from the package name, so a package com.example.app gives
        // /data/data/com.example.app/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");  
        webView.getSettings().setDomStorageEnabled(true);
        
        // ECLAIR_MR1 is API level 7, so plugins are turned on only from API level 8 up.
        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1 )
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom( zoomEnabled );
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort( zoomEnabled );
     
        webView.setDownloadListener( new Html31503DownloadListener(this ) );
		
        String url = "";
           
        Intent intent = getIntent();
		// getStringExtra gives null when the extra is missing.
		if( intent != null )
			url = intent.getStringExtra( "com.mivorio.dev87726.app504960.NAVIGATION_PAGE" );
		
		// A named page always wins over saved history. Null and empty extras fall through, and the
		// string resource URL is loaded only when there is also no saved state.
		if( url != null && !url.equals("") ) {
			url =  "file:///android_asset/Html31503" + url;
			webView.loadUrl(url);
		}
		else
			if( savedInstanceState != null)
				webView.restoreState( savedInstanceState );
			else
			{
				url = getString( R.string.Html31503_webview_content );
				webView.loadUrl(url);
			}
   
        LifecycleHelper.setUpContent( this, (LinearLayout)findViewById( R.id.contentLayout ), ContentPosition.NONE );
        
        StartupHelper.start( this );
    }
    
    @Override
	public void onBackPressed() {
    	// This runs only for back presses that onKeyDown leaves to the base class. The helper is
    	// told before the base class finishes the activity.
    	LifecycleHelper.onBackPressed( this );
    	super.onBackPressed();
	}
	
	@Override
    protected void onDestroy() {
		LifecycleHelper.onDestroy( this );
		super.onDestroy();
	}
    
    @Override
    protected Dialog onCreateDialog( int id )
    {
    	Dialog dialog = null;
    	// Dialog id 0 is built by DialogFactory. Any other id goes to the base class, which
    	// returns null for ids it does not know.
    	switch( id )
    	{
    	case 0:
			dialog = DialogFactory.createDialog( this );
			break;
    	default:
    		dialog = super.onCreateDialog( id );
    	}
    	
    	return dialog;
    }
   
    @Override
    protected void onPrepareDialog( int id, Dialog dialog )
    {
    	super.onPrepareDialog( id, dialog );
    	switch( id )
    	{
    	case 0:
    	  	DialogFactory.prepareDialog( dialog );
    		break;
    	default:	
    		break;
    	}
    }
    
    // Calls a no-argument WebView method by reflection, ignoring any failure.
	private void invokeWebViewMethod(String name) {
	    // webView is null before onCreate assigns it, so a call made then does nothing. getMethod
	    // finds only public methods, and a name the platform lacks ends in the ignored
	    // NoSuchMethodException.
	    if (webView != null) {
	        Method method;
	        try {
	        	method = WebView.class.getMethod(name);
	        	method.invoke(webView);
	        } catch (NoSuchMethodException e) {
	        } catch (IllegalAccessException e) {
	        } catch (InvocationTargetException e) {
	        }
	    }
	}
	
	@Override
    protected void onResume() {
            super.onResume();
            invokeWebViewMethod("onResume");
            CookieSyncManager.getInstance().startSync();
            LifecycleHelper.onResume(this);
    }

    @Override
    protected void onPause() {
    	// The helper is told before the base class pauses. The WebView pause and cookie stop then
    	// undo what onResume started.
    	LifecycleHelper.onPause(this);
    	super.onPause();
    	invokeWebViewMethod("onPause");
    	CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	LifecycleHelper.onStart(this);	
    	ActionBarHelper.updateActionBar( getSupportActionBar(), themeIndex );
    	AnalyticsHelper.onActivityStarted( this, "HTML Archive" );
     }
    
    @Override
	protected void onStop() {
	    super.onStop();
	    LifecycleHelper.onStop(this);
	    AnalyticsHelper.onActivityStopped( this );
	}
	
	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate( R.menu.webview_options_menu, menu );
		ActionBarHelper.addMenuItems( inflater, menu );
	    // findItem returns null if the inflated menus lack the refresh id. In that case
	    // showProgress and hideProgress do nothing.
	    refreshItem = menu.findItem(R.id.refresh);
		if( progressVisible )
			showProgress();
		return super.onCreateOptionsMenu( menu );
	}
	
 	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
	    boolean result = true;
    	// Refresh is always reported as handled, even when webView is null. Other items go to
    	// ActionBarHelper first and reach the base class only when it returns false.
    	switch( item.getItemId() )
    	{
    	case R.id.refresh:
    		if( webView != null )
    					webView.reload();
    	    break;
    	    
    	default:
    		 if(!ActionBarHelper.handleMenuItem( this, item ))
    			 result = super.onOptionsItemSelected( item );
    		 break;
    	}
    	
    	return result;
	}
   
   	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// This relies on onCreate having assigned webView. A back press with history is consumed
		// here. Other keys, and a back press with no history, go to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() ) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
 	
    @Override
    protected void onSaveInstanceState(Bundle outState) {
       // The WebView history is written beside the base class state. onCreate reads it back when
       // no page extra is given.
       super.onSaveInstanceState(outState);
       webView.saveState(outState);
    }
    
    protected final void showProgress()
	{
	     // This swaps the refresh icon for the indeterminate progress layout, and clearing the
	     // action view in hideProgress puts the icon back.
	     if( refreshItem != null )
	    	 refreshItem.setActionView( R.layout.actionbar_indeterminate_progress ); 
	}
	
	protected final void hideProgress()
	{
	     if( refreshItem != null )
	    	 refreshItem.setActionView( null );
	}
    
 }
