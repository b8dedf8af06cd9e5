package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar of the page screens: the build's theme colour, the logo and the Settings item.
 */
final class ActionBarHelper {

    /**
     * This build's theme, an index into R.array.theme_colors.
     */
    static int getThemeIndex(Context context) {
        // Each build picks its theme through this resource, so the index must stay within
        // R.array.theme_colors.
        return context.getResources().getInteger(R.integer.theme_index);
    }

    /**
     * homeAsUp turns on the Up arrow. The logo replaces the icon only because display-use-logo is
     * then set to true.
     */
    static void setActionBarStyle(ActionBar bar, boolean homeAsUp, Drawable logo) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
        bar.setLogo(logo);
        bar.setDisplayUseLogoEnabled(true);
    }

    /**
     * This sets the same colour as on resume, but uses the activity's resources rather than the
     * bar's themed context.
     */
    static void applyTheme(Activity activity, ActionBar bar, int themeIndex) {
        setThemeColor(activity, bar, themeIndex);
    }

    /**
     * Sets the theme colour again when the screen comes back; a screen may have no bar.
     */
    static void updateActionBar(ActionBar bar, int themeIndex) {
        if (bar != null) {
            setThemeColor(bar.getThemedContext(), bar, themeIndex);
        }
    }

    private static void setThemeColor(Context context, ActionBar bar, int themeIndex) {
        // If the entry at themeIndex holds no colour, the bar gets 0, which is fully transparent.
        TypedArray colors = context.getResources().obtainTypedArray(R.array.theme_colors);
        bar.setBackgroundDrawable(new ColorDrawable(colors.getColor(themeIndex, 0)));
        // The array must be recycled after its single read and not used afterwards.
        colors.recycle();
    }

    static void addMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.settings_menu, menu);
    }

    /**
     * Opens the settings screen for its item; false for any other item.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        // Returning true marks the item as consumed. Returning false lets other handlers see it.
        if (item.getItemId() == R.id.settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            return true;
        }
        return false;
    }

}
