/*
 * Gate before adding a gallery photo. It checks the activation flag in galerieActivity's database
 * and the row count of listPictures, then opens either billing or the photo options.
 */
package org.torvavia.meinhaustier;

import android.view.View;
import android.widget.ListView;

class GalleryPhotoClickListener implements View.OnClickListener {
    final galerieActivity activity;

    GalleryPhotoClickListener(galerieActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Without the full version, at most three rows of photos are allowed. From three rows up,
        // billing opens instead.
        if (!activity.database.isActivated() && ((ListView) activity.findViewById(R.id.listPictures)).getAdapter().getCount() > 2)
            activity.openInAppActivity();
        else
            activity.showPhotoOptions();
    }
}
