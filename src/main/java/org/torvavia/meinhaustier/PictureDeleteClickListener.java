/*
 * Built for one shown photo together with its id and dialog. The order matters: the photo is
 * deleted first, so loadPictures reads the database after it is gone and rebuilds the rows without
 * it.
 */
package org.torvavia.meinhaustier;

import android.app.Dialog;
import android.view.View;

/**
 * Deletes the photo shown in the big picture dialog, closes it and reloads the list.
 */
class PictureDeleteClickListener implements View.OnClickListener {
    final galerieActivity activity;
    private final int pictureId;
    private final Dialog dlg;

    PictureDeleteClickListener(galerieActivity activity, int pictureId, Dialog dialog) {
        this.activity = activity;
        this.pictureId = pictureId;
        this.dlg = dialog;
    }

    public void onClick(View v) {
        activity.database.deletePhoto(pictureId);
        dlg.dismiss();
        activity.loadPictures();
    }
}
