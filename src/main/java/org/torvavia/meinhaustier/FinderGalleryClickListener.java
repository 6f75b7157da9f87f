/*
 * One of finderActivity's icon handlers. It switches to galerieActivity with an explicit Intent
 * without extras and finishes finderActivity after the start is requested.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

/**
 * Opens galerieActivity and finishes this activity, so Back does not return here.
 */
class FinderGalleryClickListener implements View.OnClickListener {
    final finderActivity activity;

    FinderGalleryClickListener(finderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, galerieActivity.class));
        activity.finish();
    }
}
