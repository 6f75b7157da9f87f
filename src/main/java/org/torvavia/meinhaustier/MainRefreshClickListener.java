/*
 * Click handler that forwards every click to the activity's refresh method; the clicked view is
 * never consulted.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class MainRefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainRefreshClickListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refresh();
    }
}
