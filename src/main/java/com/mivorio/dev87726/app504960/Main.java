/*
 * Lists the titles from item_titles, and on a tap launches the screen named by the tag at the same
 * position in item_tags, passing that title along.
 */
package com.mivorio.dev87726.app504960;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The launcher: the app's items; a tap opens the item.
 */
public class Main extends SherlockListActivity {

    private String[] titles;
    private String[] tags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = getResources().getStringArray(R.array.item_titles);
        // The two arrays are matched by position, so item_tags needs at least as many entries as
        // item_titles, or a tap past its end throws ArrayIndexOutOfBoundsException.
        tags = getResources().getStringArray(R.array.item_tags);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        ActivityLauncher.launchActivityByName(this, tags[position], titles[position]);
    }

}
