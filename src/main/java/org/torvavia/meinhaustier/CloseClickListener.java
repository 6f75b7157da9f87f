/*
 * Holds the inappActivity given at construction. Each click calls returnToMain, and the click's
 * view argument is not passed on.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's returnToMain.
 */
class CloseClickListener implements View.OnClickListener {
    final inappActivity activity;

    CloseClickListener(inappActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.returnToMain();
    }
}
