package com.mivorio.dev87726.app504960;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up a drawable by its resource name; the id found for each name is kept.
 */
final class StyleProvider {

    private final Map<String, Integer> ids = new HashMap<String, Integer>();

    final Drawable getStyle(Context context, String name) {
        Integer id = ids.get(name);
        if (id == null) {
            // getIdentifier gives 0 for an unknown name; that 0 is cached too, so the name is not
            // looked up again.
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            ids.put(name, id);
        }
        return context.getResources().getDrawable(id);
    }

}
