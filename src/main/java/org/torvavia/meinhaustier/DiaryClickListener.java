/*
 * Used by detailsActivity's icon row. The Intent names tagebuchActivity directly, and finishing
 * afterwards removes detailsActivity from the back stack.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

/**
 * Opens tagebuchActivity and finishes this activity, so Back does not return here.
 */
class DiaryClickListener implements View.OnClickListener {
    final detailsActivity activity;

    DiaryClickListener(detailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, tagebuchActivity.class));
        activity.finish();
    }
}
