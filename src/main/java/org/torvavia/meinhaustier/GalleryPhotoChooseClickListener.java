/*
 * Opens the system image picker from galerieActivity. Request code 1 keeps this result apart from
 * camera request 2, which GalleryPhotoTakeClickListener sends to the same activity.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Picks an image from the phone's pictures; onActivityResult reads it as request 1.
 */
class GalleryPhotoChooseClickListener implements DialogInterface.OnClickListener {
    final galerieActivity activity;

    GalleryPhotoChooseClickListener(galerieActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(i, 1);
    }
}
