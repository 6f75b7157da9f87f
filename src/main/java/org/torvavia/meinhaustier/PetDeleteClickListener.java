/*
 * Holds the detailsActivity given at construction. Each click calls confirmDelete, and this class
 * keeps no pet data itself.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's confirmDelete.
 */
class PetDeleteClickListener implements View.OnClickListener {
    final detailsActivity activity;

    PetDeleteClickListener(detailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.confirmDelete();
    }
}
