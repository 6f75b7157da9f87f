/*
 * Starts the camera for galerieActivity with a prepared target file. The file's Uri is kept in
 * photoUri and sent as EXTRA_OUTPUT along with request code 2.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

class GalleryPhotoTakeClickListener implements DialogInterface.OnClickListener {
	final galerieActivity activity;
	
    GalleryPhotoTakeClickListener(galerieActivity activity) {
            this.activity = activity;
    }
    public void	onClick(DialogInterface dialog, int which) {
	    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File photoFile;
		try {
			photoFile = activity.createImageFile("picture", ".jpg");
			// Only the path is kept; the file itself is removed before the camera writes there.
			photoFile.delete();
		} catch(Exception e) {
			// On any failure no camera starts, and photoUri keeps its previous value.
			Toast.makeText(activity, activity.getString(R.string.check_sdcard), Toast.LENGTH_LONG).show();
			return;
		}
		
		activity.photoUri = Uri.fromFile(photoFile);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
		activity.startActivityForResult(cameraIntent, 2);
	}
}
