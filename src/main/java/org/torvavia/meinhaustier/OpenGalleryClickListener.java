/*
 * Click handler that starts galerieActivity from detailsActivity and finishes the details screen,
 * so it is not left beneath the gallery.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

class OpenGalleryClickListener implements View.OnClickListener {
	final detailsActivity detailsActivity;
	
    OpenGalleryClickListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(View v) {
    	Intent i = new Intent(detailsActivity, galerieActivity.class);
		detailsActivity.startActivity(i);
		detailsActivity.finish();
    }	
}
