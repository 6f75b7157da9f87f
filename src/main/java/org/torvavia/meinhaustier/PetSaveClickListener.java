/*
 * Holds the detailsActivity given at construction. Each click calls savePet with no arguments, so
 * what gets saved comes from that activity.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's savePet.
 */
class PetSaveClickListener implements View.OnClickListener {
    final detailsActivity activity;

    PetSaveClickListener(detailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.savePet();
    }
}
