/*
 * Built for each big picture dialog together with that dialog. Dismissing it leaves the stored
 * photo and the gallery list unchanged.
 */
package org.torvavia.meinhaustier;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the big picture dialog.
 */
class PictureCloseClickListener implements View.OnClickListener {
    final galerieActivity activity;
    private final Dialog dlg;

    PictureCloseClickListener(galerieActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dlg = dialog;
    }

    public void onClick(View v) {
        dlg.dismiss();
    }
}
