/*
 * Used by detailsActivity's icon row. The explicit Intent needs detailsActivity as its context,
 * and finish() runs only after startActivity has requested the switch.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

/**
 * Opens finderActivity and finishes this activity, so Back does not return here.
 */
class FinderClickListener implements View.OnClickListener {
    final detailsActivity activity;

    FinderClickListener(detailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, finderActivity.class));
        activity.finish();
    }
}
