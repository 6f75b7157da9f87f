/*
 * One of finderActivity's icon handlers, leading back to the pet list. The Intent has no extras,
 * and finderActivity finishes once MainActivity is requested.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

/**
 * Opens MainActivity and finishes this activity, so Back does not return here.
 */
class FinderHomeClickListener implements View.OnClickListener {
    final finderActivity activity;

    FinderHomeClickListener(finderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
