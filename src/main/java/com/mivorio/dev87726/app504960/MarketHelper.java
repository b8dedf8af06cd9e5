package com.mivorio.dev87726.app504960;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store links in the form of the store this build targets.
 */
final class MarketHelper {

    static final String GOOGLE_PLAY = "Google Play";
    static final String AMAZON = "Amazon";
    static final String SAMSUNG = "Samsung";

    /**
     * The store this build targets.
     */
    static String store = GOOGLE_PLAY;

    private static final String DETAILS = "details?id=";

    /**
     * store is compared by value, so any other string makes both isAmazon and isSamsung false.
     */
    static boolean isAmazon() {
        return AMAZON.equals(store);
    }

    static boolean isSamsung() {
        return SAMSUNG.equals(store);
    }

    /**
     * "details?id=P" gives "android?p=P"; any other link has no Amazon id and gives "".
     */
    static String amazonAppId(String link) {
        // A null link throws here.
        if (link.startsWith(DETAILS)) {
            // "details?id=" is 11 characters, so "details?id=com.x.y" gives "android?p=com.x.y".
            return "android?p=" + link.substring(DETAILS.length());
        }
        return "";
    }

    /**
     * "details?id=P" gives "samsungapps://ProductDetail/P"; any other link gives null.
     */
    static String samsungId(Context context, String link) {
        if (link.startsWith(DETAILS)) {
            return "samsungapps://ProductDetail/" + link.substring(DETAILS.length());
        }
        return null;
    }

    /**
     * Opens uri, or fallback when no app takes uri.
     */
    static void openLink(Context context, String uri, String fallback) {
        // If fallback also finds no app, its ActivityNotFoundException is not caught and reaches
        // the caller.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)));
        }
    }

}
