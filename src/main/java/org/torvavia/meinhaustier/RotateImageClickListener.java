/*
 * Click handler that turns the pet photo in detailsActivity by 90 degrees, shows the turned image,
 * and stores it as PNG bytes for the current pet, so the rotation is kept.
 */
package org.torvavia.meinhaustier;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

class RotateImageClickListener implements View.OnClickListener {
    final detailsActivity detailsActivity;
    
    RotateImageClickListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(View v) {
		ImageView imgHaustier = (ImageView) detailsActivity.findViewById(R.id.imgFoto);
		Drawable drawable = imgHaustier.getDrawable();
		// With no image shown, nothing happens and the database is left untouched.
		if (drawable != null) {
			drawable = ImageUtils.rotateDrawable(drawable, 90, detailsActivity.getResources());			
			imgHaustier.setImageDrawable(drawable);
			
			byte[] newFoto = ImageUtils.toPngBytes(drawable, 100);
			detailsActivity.database.setPetPhoto(detailsActivity.pet.id, newFoto);
		}
    }	
}
