/*
 * One of galerieActivity's icon handlers. It starts weckerActivity with an explicit Intent without
 * extras, then finishes galerieActivity after the start is requested.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

/**
 * Opens weckerActivity and finishes this activity, so Back does not return here.
 */
class GalleryAlarmClickListener implements View.OnClickListener {
    final galerieActivity activity;

    GalleryAlarmClickListener(galerieActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, weckerActivity.class));
        activity.finish();
    }
}
