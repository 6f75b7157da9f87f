/*
 * Click handler that forwards every click to the activity's add method and ignores which view was
 * clicked.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class MainAddClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainAddClickListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.add();
    }
}
