/*
 * Holds the detailsActivity given at construction. Each click calls shareDetails with no
 * arguments, and the class keeps no state of its own.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's shareDetails.
 */
class PetSendClickListener implements View.OnClickListener {
    final detailsActivity activity;

    PetSendClickListener(detailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.shareDetails();
    }
}
