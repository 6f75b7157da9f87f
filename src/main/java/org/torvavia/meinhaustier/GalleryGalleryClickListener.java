/*
 * Unlike the other galerieActivity icon handlers, it sends no Intent and does not finish, so the
 * gallery stays open unchanged.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Empty handler: clicks on the active icon do nothing.
 */
class GalleryGalleryClickListener implements View.OnClickListener {
    final galerieActivity activity;

    GalleryGalleryClickListener(galerieActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
