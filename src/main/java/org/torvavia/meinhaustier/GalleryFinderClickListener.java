/*
 * One of galerieActivity's icon handlers. It switches to finderActivity with an explicit Intent
 * without extras and finishes galerieActivity once the start is requested.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

/**
 * Opens finderActivity and finishes this activity, so Back does not return here.
 */
class GalleryFinderClickListener implements View.OnClickListener {
    final galerieActivity activity;

    GalleryFinderClickListener(galerieActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, finderActivity.class));
        activity.finish();
    }
}
