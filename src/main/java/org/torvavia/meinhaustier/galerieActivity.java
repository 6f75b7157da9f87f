package org.torvavia.meinhaustier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Displays a list of all available photos of the pet and allows
 * to add new photos and delete old ones.
 */
@SuppressWarnings("deprecation")
public class galerieActivity extends Activity implements PictureSelectListener {

    // Holds current image capture location when the camera app is launched:
    Uri photoUri;
    /**
     * Opened in onCreate and closed in onDestroy. loadPictures and the photo results depend on it.
     */
    PetDatabase database = null; // holds connection to pet database

    // return a unique filename for saving photos and such
    final File createImageFile(String pre, String suf) throws IOException {
        // File.createTempFile adds a unique random part. The prefix must be at least three
        // characters.
        return File.createTempFile(pre, suf, getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Finishes this activity after starting inappActivity, so back does not return to the gallery.
     */
    final void openInAppActivity() {
        Intent myIntent= new Intent(this, inappActivity.class);
        startActivity(myIntent);
        finish();
    }

    // show big photo of given id with title
    private void showBigPicture(Photo p) {
        // show a big dialog with the photo:
        Dialog dlg = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        // Cancelable, so back closes the big picture as well as the close button does.
        dlg.setCancelable(true);
        dlg.setContentView(R.layout.bigpic_dlg);
        // The delete listener receives this photo's id together with the dialog.
        final int pictureId = p.id;
        Button btnClose = (Button) dlg.findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new PictureCloseClickListener(this, dlg));
        Button btnDelete = (Button) dlg.findViewById(R.id.buttonDelete);
        btnDelete.setOnClickListener(new PictureDeleteClickListener(this, pictureId, dlg));
        ImageView imgSingle = (ImageView) dlg.findViewById(R.id.imgFoto);
        imgSingle.setImageDrawable(ImageUtils.decodeDrawable(p.data, getResources()));
        TextView txtTitel = (TextView) dlg.findViewById(R.id.txtTitel);
        // The title shows the photo's date string.
        txtTitel.setText(p.date);
        dlg.show();
    }

    // populate listview with images from database for currently selected pet:
    void loadPictures() {
        ArrayList<Photo> myList;
        // open listview element from our layout:
        ListView lstResult = (ListView) this.findViewById(R.id.listPictures);
        // get all pictures' ids and titles from database:
        int petId = database.getCurrentPetId();
        myList = database.getPhotoRows(petId);
        // A new adapter replaces the old one on each call. Passing this routes row taps to
        // onPictureSelected.
        lstResult.setAdapter(new PictureListAdapter(getApplicationContext(), R.layout.listview_row_galerie, myList, this));
    }

    // show photo selection dialog:
    final void showPhotoOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable: one of the three buttons must be pressed.
        builder.setCancelable(false);
        builder.setNeutralButton(R.string.foto_auswaehlen, new GalleryPhotoChooseClickListener(this));
        // if you press the cancel-button, do nothing
        builder.setNegativeButton(R.string.abbrechen, new GalleryPhotoCancelClickListener(this));
        // if you press the ok-button, a picture is taken:
        builder.setPositiveButton(R.string.foto_schiessen, new GalleryPhotoTakeClickListener(this));
        builder.create().show();
    }

    // from PictureSelectListener interface - called when user selects a single picture:
    @Override
    public void onPictureSelected(int id) {
        // read picture data and title from database:
        Photo p = database.getPhoto(id);
        // show big picture
        showBigPicture(p);
    }


    // handle the result of taking (2) or selecting (1) a photo
    @Override
    public void onActivityResult(int reqId, int resId, Intent data) {
        // Same flow as in detailsActivity, except each picture becomes a new row for the current
        // pet and the list is reloaded afterwards.
        if (resId == Activity.RESULT_OK) {
            if (reqId == 2) {
                // the photo was saved by the camera app, we only have its uri:
                ContentResolver cr = this.getContentResolver();
                cr.notifyChange(photoUri, null);
                try {
                    // A failure while reading, scaling or saving skips the reload and shows only
                    // the toast.
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(cr, photoUri);
                    // The values 500 and 80 match detailsActivity; keep them in step.
                    Drawable img = ImageUtils.createSquareThumbnail(bmp, 500, getResources());
                    // store photo in database:
                    database.savePhoto(database.getCurrentPetId(), ImageUtils.toPngBytes(img, 80));
                    // refresh pictures
                    loadPictures();
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.unbekannter_fehler), Toast.LENGTH_LONG).show();
                }
            } else if (reqId == 1) {
                // a photo was selected, the data is NOT a bitmap, but a uri!
                // we convert it into a bitmap:
                Uri myUri = data.getData(); // the uri of the selected photo
                try {
                    InputStream is = getContentResolver().openInputStream(myUri);
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    is.close();
                    Drawable img = ImageUtils.createSquareThumbnail(bmp, 500, getResources());
                    // store photo in database:
                    database.savePhoto(database.getCurrentPetId(), ImageUtils.toPngBytes(img, 80));
                    // refresh pictures
                    loadPictures();
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.unbekannter_fehler), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /** called when activity window is build **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls and loadPictures.
        setContentView(R.layout.activity_galerie);
        // open database connection
        database = new PetDatabase(getApplicationContext());
        // set listener for clicks on the bottom bar buttons:
        final ImageView iconHome = (ImageView) findViewById(R.id.imgHome);
        iconHome.setOnClickListener(new GalleryHomeClickListener(this));
        final ImageView iconDetails = (ImageView) findViewById(R.id.imgDetails);
        iconDetails.setOnClickListener(new GalleryDetailsClickListener(this));
        final ImageView iconGalerie = (ImageView) findViewById(R.id.imgGalerie);
        iconGalerie.setOnClickListener(new GalleryGalleryClickListener(this));
        final ImageView iconFinder = (ImageView) findViewById(R.id.imgFinder);
        iconFinder.setOnClickListener(new GalleryFinderClickListener(this));
        final ImageView iconAlarm = (ImageView) findViewById(R.id.imgWecker);
        iconAlarm.setOnClickListener(new GalleryAlarmClickListener(this));
        final ImageView iconDiary = (ImageView) findViewById(R.id.imgTagebuch);
        iconDiary.setOnClickListener(new GalleryDiaryClickListener(this));
        // set listener for the big add photo button:
        final ImageView iconAdd = (ImageView) findViewById(R.id.imgFoto);
        // Made clickable explicitly so that this image view takes taps.
        iconAdd.setClickable(true);
        iconAdd.setOnClickListener(new GalleryPhotoClickListener(this));
        // populate listview with pictures:
        loadPictures();
    }

    @Override
    protected void onDestroy() {
        // The database is closed before super.onDestroy and must not be used after this.
        database.close(); // close database connection
        super.onDestroy();
    }

}
