/*
 * Dialog button handler for finderActivity. When pressed, it sends no Intent and calls nothing on
 * finderActivity.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

/**
 * Empty handler: the button only closes the dialog.
 */
class LocationDialogCancelListener implements DialogInterface.OnClickListener {
    final finderActivity activity;

    LocationDialogCancelListener(finderActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
