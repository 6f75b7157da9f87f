/*
 * Dialog button handler with an empty body; pressing its button only lets the dialog close.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final detailsActivity detailsActivity;
	
    CancelDialogListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(DialogInterface dialog, int which) {
    	// Keine Aktion durchführen, der Dialog wird nur geschlossen
	}
}
