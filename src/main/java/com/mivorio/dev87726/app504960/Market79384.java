/*
 * Opens a store page for a link from string resources, choosing the store through MarketHelper's
 * checks in the order Amazon, Samsung, then Google Play, and logs the target to AnalyticsHelper.
 * Every branch ends by ending and dispatching the Market event, even when nothing was opened.
 */
package com.mivorio.dev87726.app504960;

import android.content.Context;
import android.widget.Toast;

public class Market79384 {
	
	public void runIntent(Context context) {
		String link = context.getApplicationContext().getResources().getString(R.string.Market79384_sublink);
        
		if (MarketHelper.isAmazon()){
			String suffix = MarketHelper.amazonAppId(link);

			// With an empty app id only a toast is shown.
			if (suffix.length() > 0) {
				MarketHelper.openLink(context, "amzn://apps/" + suffix, "http://www.amazon.com/gp/mas/dl/" + suffix);
				AnalyticsHelper.logEvent("Market", "amzn://apps/" + suffix);
				AnalyticsHelper.logDetail("Market", "Amazon");
	       		AnalyticsHelper.flush();
			}
			else
				Toast.makeText(context, context.getString(R.string.unable_to_open_market_link), Toast.LENGTH_SHORT).show();
		}
		
		else if (MarketHelper.isSamsung()) {
			String accessCode = MarketHelper.samsungId(context, link);
			
			// A null or empty Samsung code opens nothing and shows no message.
			if (accessCode != null && !accessCode.equals("")) {
				MarketHelper.openLink(context, accessCode, accessCode);
				AnalyticsHelper.logEvent("Market", accessCode);
				AnalyticsHelper.logDetail("Market", "Samsung Apps");
	       		AnalyticsHelper.flush();
			}
		}
		
		else {
			String data = "";
			// details? and developer? links go under the apps/ path of the web store address;
			// others, such as search?q=x, go directly under store/.
			if ((link.startsWith("details?")) || (link.startsWith("developer?")))
				data = "http://play.google.com/store/apps/" + link; 
			else 
				data = "http://play.google.com/store/" + link;

			MarketHelper.openLink(context, "market://" + link, data);
			AnalyticsHelper.logEvent("Market", "market://" + link);		
			AnalyticsHelper.logDetail("Market", "Google Play");
       		AnalyticsHelper.flush();
		}
		
		AnalyticsHelper.endEvent("Market");
		AnalyticsHelper.dispatch();
	}	
}
