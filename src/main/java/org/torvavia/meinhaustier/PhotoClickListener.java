/*
 * Forwards each tap on its view to detailsActivity's showPhotoOptions and keeps no state besides
 * that activity.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
	final detailsActivity detailsActivity;
	
    PhotoClickListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(View v) {
		detailsActivity.showPhotoOptions();
    }	
}
