/*
 * Confirm handler that deletes the current pet of detailsActivity from its database, then opens
 * MainActivity and finishes the details screen, which would otherwise still show the deleted pet.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;
import android.content.Intent;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final detailsActivity detailsActivity;
	
	DeleteConfirmListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(DialogInterface dialog, int which) {
		detailsActivity.database.deletePet(detailsActivity.pet.id);
		Intent i = new Intent(detailsActivity, MainActivity.class);		
		detailsActivity.startActivity(i);
		detailsActivity.finish();
	}
}
