/*
 * Unlike the other finderActivity icon handlers, it sends no Intent and does not finish, so
 * finderActivity stays as it is.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Empty handler: clicks on the active icon do nothing.
 */
class FinderFinderClickListener implements View.OnClickListener {
    final finderActivity activity;

    FinderFinderClickListener(finderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
