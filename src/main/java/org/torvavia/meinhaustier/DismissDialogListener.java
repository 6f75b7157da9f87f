/*
 * Dialog button handler with an empty body; pressing it closes the dialog and changes nothing in
 * detailsActivity.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final detailsActivity detailsActivity;
	
    DismissDialogListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(DialogInterface dialog, int which) {
    	// Keine Aktion durchführen, der Dialog wird nur geschlossen
	}
}
