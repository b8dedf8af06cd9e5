/*
 * Finds a view by id under the given parent, or null when there is none.
 */
package com.mivorio.dev87726.app504960;

import android.view.View;

final class ViewFinder {

    static View findView(View parent, int id) {
        return parent.findViewById(id);
    }

}
