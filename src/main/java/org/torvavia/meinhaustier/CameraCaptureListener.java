/*
 * Dialog button handler that starts the camera app so it writes its photo to a new file from
 * detailsActivity. The file's Uri is kept in detailsActivity.photoUri, so the result that comes
 * back with request code 2 can be matched to it.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

class CameraCaptureListener implements DialogInterface.OnClickListener {
	final detailsActivity detailsActivity;
	
    CameraCaptureListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(DialogInterface dialog, int which) {
	    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File photoFile;
		try {
			photoFile = detailsActivity.createImageFile("picture", ".jpg");
			photoFile.delete();
		} catch(Exception e) {
			// If the file cannot be created, a storage message is shown and the camera is never
			// started.
			Toast.makeText(detailsActivity, detailsActivity.getString(R.string.check_sdcard), Toast.LENGTH_LONG).show();
			return;
		}
		
		detailsActivity.photoUri = Uri.fromFile(photoFile);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, detailsActivity.photoUri);
		detailsActivity.startActivityForResult(cameraIntent, 2);
	}
}
