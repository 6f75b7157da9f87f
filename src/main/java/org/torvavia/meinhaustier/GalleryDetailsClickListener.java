/*
 * One of galerieActivity's icon handlers, leading back to detailsActivity. The Intent names only
 * the target class, so no pet id travels with it.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

/**
 * Opens detailsActivity and finishes this activity, so Back does not return here.
 */
class GalleryDetailsClickListener implements View.OnClickListener {
    final galerieActivity activity;

    GalleryDetailsClickListener(galerieActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, detailsActivity.class));
        activity.finish();
    }
}
