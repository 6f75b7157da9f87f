/*
 * Dialog button handler for galerieActivity that calls nothing, so photoUri and the picture list
 * stay as they were.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

/**
 * Empty handler: the button only closes the dialog.
 */
class GalleryPhotoCancelClickListener implements DialogInterface.OnClickListener {
    final galerieActivity activity;

    GalleryPhotoCancelClickListener(galerieActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
