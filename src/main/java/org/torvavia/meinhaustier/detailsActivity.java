/*
 * Edit screen for the pet the database reports as current. onCreate opens a PetDatabase, loads
 * that pet into the pet field, wires the bottom-bar and button listeners, then fills the form
 * through showPet. savePet copies the form back into pet and writes it with updatePet, while
 * shareDetails builds a plain-text summary from the same views and hands it to a share chooser. A
 * photo taken with the camera into photoUri (request 2) or selected (request 1) returns through
 * onActivityResult, is reduced to a square thumbnail, stored for the pet and shown. The database
 * is closed in onDestroy.
 */
package org.torvavia.meinhaustier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Displays editable info about currently selected pet. Also allows taking a picture of the pet.
 */
@SuppressWarnings("deprecation")
public class detailsActivity extends Activity {

    // Holds current image capture location when the camera app is launched:
    Uri photoUri;
    /**
     * Created in onCreate and closed in onDestroy; savePet, showPet, showBirthdayPicker and
     * onActivityResult all call into it, so none of them can run before onCreate has set it.
     */
    PetDatabase database = null; // holds connection to pet database
    /**
     * Loaded once in onCreate and shared by the methods below: showPet reads it into the form,
     * savePet overwrites its fields from the form before calling updatePet, and onActivityResult
     * uses its id to store a photo.
     */
    Pet pet = null;

    // return a unique filename for saving photos and such
    final File createImageFile(String pre, String suf) throws IOException {
        // createTempFile inserts generated characters between pre and suf and creates a new empty
        // file, so repeated calls never return the same name; if getExternalFilesDir returns null
        // because storage is unavailable, the system temp directory is used instead.
        return File.createTempFile(pre, suf, getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    // save changed pet data
    final void savePet() {
        EditText txtName = (EditText) findViewById(R.id.txtName);
        // Only the exact empty string is rejected, so a name made of spaces is accepted; on
        // rejection no pet field is changed and nothing is written.
        if (txtName.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), R.string.name_eingeben, Toast.LENGTH_LONG).show(); // tell the user
        } else {
            // Every field is overwritten from its view, so a cleared field clears the stored
            // value; the pet object keeps these new values even when updatePet later reports
            // failure.
            pet.name = txtName.getText().toString();
            EditText txtAnschrift = (EditText) findViewById(R.id.txtAnschrift);
            pet.address = txtAnschrift.getText().toString();
            EditText txtAnsprechpartner = (EditText) findViewById(R.id.txtAnsprechpartner);
            pet.contactPerson = txtAnsprechpartner.getText().toString();
            EditText txtAugenfarbe = (EditText) findViewById(R.id.txtAugenfarbe);
            pet.eyeColor = txtAugenfarbe.getText().toString();
            EditText txtChipnr = (EditText) findViewById(R.id.txtChipnr);
            pet.chipNumber = txtChipnr.getText().toString();
            EditText txtFellfarbe = (EditText) findViewById(R.id.txtFellfarbe);
            pet.furColor= txtFellfarbe.getText().toString();
            EditText txtFutter = (EditText) findViewById(R.id.txtFutter);
            pet.food = txtFutter.getText().toString();
            Button btnGeb = (Button) findViewById(R.id.buttonGeburtstag);
            // The birthday has no text field of its own: it is read from the button's label, which
            // showPet sets through formatDate, and converted with toIsoDate into the form kept in
            // birthDate.
            pet.birthDate = database.toIsoDate(btnGeb.getText().toString());
            EditText txtGeschlecht = (EditText) findViewById(R.id.txtGeschlecht);
            pet.gender = txtGeschlecht.getText().toString();
            EditText txtGewicht = (EditText) findViewById(R.id.txtGewicht);
            pet.weight = txtGewicht.getText().toString();
            EditText txtImpfnr = (EditText) findViewById(R.id.txtImpfnr);
            pet.vaccinationNumber = txtImpfnr.getText().toString();
            EditText txtKrankheiten = (EditText) findViewById(R.id.txtKrankheiten);
            pet.illnesses = txtKrankheiten.getText().toString();
            EditText txtNotizen = (EditText) findViewById(R.id.txtNotizen);
            pet.notes = txtNotizen.getText().toString();
            EditText txtRasse = (EditText) findViewById(R.id.txtRasse);
            pet.breed = txtRasse.getText().toString();
            EditText txtTierart = (EditText) findViewById(R.id.txtTierart);
            pet.species = txtTierart.getText().toString();
            EditText txtTierarzt = (EditText) findViewById(R.id.txtTierarzt);
            pet.vet = txtTierarzt.getText().toString();
            EditText txtTel = (EditText) findViewById(R.id.txtTierarztTele);
            pet.vetPhone = txtTel.getText().toString();
            EditText txtVId = (EditText) findViewById(R.id.txtVersicherungsNr);
            pet.insuranceNumber = txtVId.getText().toString();
            // now store the data in the database
            if (database.updatePet(pet)) {
                Toast.makeText(getApplicationContext(), R.string.gespeichert, Toast.LENGTH_LONG).show(); // tell the user
            } else {
                Toast.makeText(getApplicationContext(), R.string.speichern_fehlgeschlagen, Toast.LENGTH_LONG).show();
            }
        }
    }

    // share details of pet via text or email
    final void shareDetails() {
        // lr ends each label and value block with two newlines, leaving a blank line between
        // entries in the shared text.
        String lr = "\n";
        lr = lr + "\n";
        EditText txtNm = (EditText) findViewById(R.id.txtName);
        // The subject is the raw name text even when it is empty, and the name block is added to
        // the body unconditionally. Example: a name Bello gives a body starting with the name
        // label, a newline, Bello, and two newlines.
        String txtSubject = txtNm.getText().toString();
        String txtBody = "" + getString(R.string.name) + "\n" + txtNm.getText().toString() + lr;
        Button btnGeb = (Button) findViewById(R.id.buttonGeburtstag);
        // Every later field is added only when its text is non-empty, in this fixed order:
        // birthday first as shown on its button, notes last; empty fields leave no label behind.
        if (btnGeb.getText().toString().length() > 0) {
            txtBody += getString(R.string.geburtstag) + "\n" + btnGeb.getText().toString() + lr;
        }
        EditText txtAnschrift = (EditText) findViewById(R.id.txtAnschrift);
        if (txtAnschrift.getText().toString().length() > 0) {
            txtBody += getString(R.string.anschrift) + "\n" + txtAnschrift.getText().toString() + lr;
        }
        EditText txtAnsprechpartner = (EditText) findViewById(R.id.txtAnsprechpartner);
        if (txtAnsprechpartner.getText().toString().length() > 0) {
            txtBody += getString(R.string.ansprechpartner) + "\n" + txtAnsprechpartner.getText().toString() + lr;
        }
        EditText txtAugenfarbe = (EditText) findViewById(R.id.txtAugenfarbe);
        if (txtAugenfarbe.getText().toString().length() > 0) {
            txtBody += getString(R.string.augenfarbe) + "\n" + txtAugenfarbe.getText().toString() + lr;
        }
        EditText txtChipnr = (EditText) findViewById(R.id.txtChipnr);
        if (txtChipnr.getText().toString().length() > 0) {
            txtBody += getString(R.string.chipnummer) + "\n" + txtChipnr.getText().toString() + lr;
        }
        EditText txtFellfarbe = (EditText) findViewById(R.id.txtFellfarbe);
        if (txtFellfarbe.getText().toString().length() > 0) {
            txtBody += getString(R.string.fellfarbe) + "\n" + txtFellfarbe.getText().toString() + lr;
        }
        EditText txtFutter = (EditText) findViewById(R.id.txtFutter);
        if (txtFutter.getText().toString().length() > 0) {
            txtBody += getString(R.string.lieblingsfutter) + "\n" + txtFutter.getText().toString() + lr;
        }
        EditText txtGeschlecht = (EditText) findViewById(R.id.txtGeschlecht);
        if (txtGeschlecht.getText().toString().length() > 0) {
            txtBody += getString(R.string.geschlecht) + "\n" + txtGeschlecht.getText().toString() + lr;
        }
        EditText txtGewicht = (EditText) findViewById(R.id.txtGewicht);
        if (txtGewicht.getText().toString().length() > 0) {
            txtBody += getString(R.string.gewicht) + "\n" + txtGewicht.getText().toString() + lr;
        }
        EditText txtImpfnr = (EditText) findViewById(R.id.txtImpfnr);
        if (txtImpfnr.getText().toString().length() > 0) {
            txtBody += getString(R.string.impfnummer) + "\n" + txtImpfnr.getText().toString() + lr;
        }
        EditText txtKrankheiten = (EditText) findViewById(R.id.txtKrankheiten);
        if (txtKrankheiten.getText().toString().length() > 0) {
            txtBody += getString(R.string.krankheiten) + "\n" + txtKrankheiten.getText().toString() + lr;
        }
        EditText txtRasse = (EditText) findViewById(R.id.txtRasse);
        if (txtRasse.getText().toString().length() > 0) {
            txtBody += getString(R.string.rasse) + "\n" + txtRasse.getText().toString() + lr;
        }
        EditText txtTierart = (EditText) findViewById(R.id.txtTierart);
        if (txtTierart.getText().toString().length() > 0) {
            txtBody += getString(R.string.tierart) + "\n" + txtTierart.getText().toString() + lr;
        }
        EditText txtTierarzt = (EditText) findViewById(R.id.txtTierarzt);
        if (txtTierarzt.getText().toString().length() > 0) {
            txtBody += getString(R.string.tierarzt) + "\n" + txtTierarzt.getText().toString() + lr;
        }
        EditText txtTierarztTele = (EditText) findViewById(R.id.txtTierarztTele);
        if (txtTierarztTele.getText().toString().length() > 0) {
            txtBody += getString(R.string.tierarzt_tele) + "\n" + txtTierarztTele.getText().toString() + lr;
        }
        EditText txtVId = (EditText) findViewById(R.id.txtVersicherungsNr);
        if (txtVId.getText().toString().length() > 0) {
            txtBody += getString(R.string.versicherungsnummer) + "\n" + txtVId.getText().toString() + lr;
        }
        EditText txtNotizen = (EditText) findViewById(R.id.txtNotizen);
        if (txtNotizen.getText().toString().length() > 0) {
            txtBody += getString(R.string.notizen) + "\n" + txtNotizen.getText().toString() + lr;
        }
        sendShareIntent(txtSubject, txtBody);
    }

    // open external app to share pet or send via email or text
    private void sendShareIntent(String txtSubject, String txtBody) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, txtSubject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, txtBody);
        // Wrapping the intent in createChooser shows the app picker on every share instead of a
        // remembered default; the chooser title is empty.
        startActivity(Intent.createChooser(sendIntent, ""));
    }

    // confirm delete by showing alert dialog:
    final void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside touch does not close it and one of the two buttons
        // must be chosen; the deletion itself is left to DeleteConfirmListener.
        builder.setCancelable(false);
        builder.setMessage(R.string.wirklich_loeschen);
        // if you press the cancel-button, do nothing:
        builder.setNegativeButton(R.string.nein, new CancelDialogListener(this));
        // if you confirm delete:
        builder.setPositiveButton(R.string.ja, new DeleteConfirmListener(this));
        builder.create().show();
    }

    private void showPet() {
        // A pet id that is zero or negative leaves the whole form as the layout defines it,
        // including an empty birthday button, which showBirthdayPicker then treats as today.
        if (pet.id > 0) {
            // Without a stored photo the imgFoto view keeps the image from the layout; with one,
            // the stored bytes are decoded into a drawable for display.
            if (pet.photo != null) {
                ImageView imgFoto = (ImageView) findViewById(R.id.imgFoto);
                imgFoto.setImageDrawable(ImageUtils.decodeDrawable(pet.photo, getResources()));
            }
            EditText txtName = (EditText) findViewById(R.id.txtName);
            txtName.setText(pet.name);
            EditText txtAnschrift = (EditText) findViewById(R.id.txtAnschrift);
            txtAnschrift.setText(pet.address);
            EditText txtAnsprechpartner = (EditText) findViewById(R.id.txtAnsprechpartner);
            txtAnsprechpartner.setText(pet.contactPerson);
            EditText txtAugenfarbe = (EditText) findViewById(R.id.txtAugenfarbe);
            txtAugenfarbe.setText(pet.eyeColor);
            EditText txtChipnr = (EditText) findViewById(R.id.txtChipnr);
            txtChipnr.setText(pet.chipNumber);
            EditText txtFellfarbe = (EditText) findViewById(R.id.txtFellfarbe);
            txtFellfarbe.setText(pet.furColor);
            EditText txtFutter = (EditText) findViewById(R.id.txtFutter);
            txtFutter.setText(pet.food);
            Button btnGeburtstag = (Button) findViewById(R.id.buttonGeburtstag);
            // The label set here is later parsed by showBirthdayPicker and converted back by
            // savePet, so formatDate's output must use one of the two formats showBirthdayPicker
            // accepts.
            btnGeburtstag.setText(database.formatDate(pet.birthDate));
            EditText txtGeschlecht = (EditText) findViewById(R.id.txtGeschlecht);
            txtGeschlecht.setText(pet.gender);
            EditText txtGewicht = (EditText) findViewById(R.id.txtGewicht);
            txtGewicht.setText(pet.weight);
            EditText txtImpfnr = (EditText) findViewById(R.id.txtImpfnr);
            txtImpfnr.setText(pet.vaccinationNumber);
            EditText txtKrankheiten = (EditText) findViewById(R.id.txtKrankheiten);
            txtKrankheiten.setText(pet.illnesses);
            EditText txtNotizen = (EditText) findViewById(R.id.txtNotizen);
            txtNotizen.setText(pet.notes);
            EditText txtRasse = (EditText) findViewById(R.id.txtRasse);
            txtRasse.setText(pet.breed);
            EditText txtTierart = (EditText) findViewById(R.id.txtTierart);
            txtTierart.setText(pet.species);
            EditText txtTierarzt = (EditText) findViewById(R.id.txtTierarzt);
            txtTierarzt.setText(pet.vet);
            EditText txtTierarztTele = (EditText) findViewById(R.id.txtTierarztTele);
            txtTierarztTele.setText(pet.vetPhone);
            EditText txtVersicherungsNr = (EditText) findViewById(R.id.txtVersicherungsNr);
            txtVersicherungsNr.setText(pet.insuranceNumber);
        }
    }

    // show photo selection dialog:
    final void showPhotoOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must take one of the three buttons: select an existing
        // photo, abort, or take a new one with the camera.
        builder.setCancelable(false);
        builder.setNeutralButton(R.string.foto_auswaehlen, new PhotoChooseClickListener(this));
        // if you press the cancel-button, do nothing
        builder.setNegativeButton(R.string.abbrechen, new DismissDialogListener(this));
        // if you press the ok-button, a picture is taken:
        builder.setPositiveButton(R.string.foto_schiessen, new CameraCaptureListener(this));
        builder.create().show();
    }

    // show birthday date selection dialog:
    final void showBirthdayPicker() {
        // The picker opens on the date shown on the button, or on todayDate when the button is
        // empty; the date the user picks is handled by BirthdayDateListener.
        BirthdayDateListener listener = new BirthdayDateListener(this);
        Button btnBDay = (Button) findViewById(R.id.buttonGeburtstag);
        String strDate = btnBDay.getText().toString(); // the date currently shown on the button
        int year;
        int day;
        int month; // note: the datepicker uses month numbers from 0-11 and not 1-12!
        if (strDate.equalsIgnoreCase("")) {
            strDate = database.todayDate();
        }
        // check if the current birthdate uses "." or "-" as separators:
        String[] arrSplit = strDate.split("-");
        // If splitting on "-" yields fewer than three parts, the text is read as day.month.year,
        // otherwise as year-month-day. Example: "24.12.2015" gives year 2015, month 11, day 24,
        // and "2015-12-24" gives the same values. Text in neither form makes parseInt or the array
        // index throw.
        if (arrSplit.length < 3) {
            arrSplit = strDate.split("\\.");
            year = Integer.parseInt(arrSplit[2]);
            month = Integer.parseInt(arrSplit[1]) - 1; // months start at 0-11 in the datepicker
            day = Integer.parseInt(arrSplit[0]);
        } else {
            year = Integer.parseInt(arrSplit[0]);
            month = Integer.parseInt(arrSplit[1]) - 1; // months start at 0-11 in the datepicker
            day = Integer.parseInt(arrSplit[2]);
        }
        // The listener receives the date chosen in the dialog; year, month and day here only set
        // where the dialog starts.
        DatePickerDialog dlg = new DatePickerDialog(this, listener, year, month, day);
        dlg.show();
    }


    // handle the result of taking (2) or selecting (1) a photo
    @Override
    public void onActivityResult(int reqId, int resId, Intent data) {
        // Results other than RESULT_OK, such as the user backing out, are ignored, and so are
        // request codes other than 1 and 2.
        if (resId == Activity.RESULT_OK) {
            if (reqId == 2) {
                // the photo was saved by the camera app, we only have its uri:
                ContentResolver cr = this.getContentResolver();
                // Relies on photoUri still holding the location set before the camera started;
                // this class never saves or restores the field, so it only holds while the same
                // activity instance receives the result.
                cr.notifyChange(photoUri, null);
                try {
                    // The full camera image is read back from photoUri and then reduced by
                    // createSquareThumbnail with size 500; the resulting drawable is encoded by
                    // toPngBytes with 80 and stored for pet.id.
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(cr, photoUri);
                    Drawable img = ImageUtils.createSquareThumbnail(bmp, 500, getResources());
                    database.setPetPhoto(pet.id, ImageUtils.toPngBytes(img, 80));
                    // finally update the imageview
                    ((ImageView) findViewById(R.id.imgFoto)).setImageDrawable(img);
                } catch (Exception e) {
                    // Any exception while reading, scaling or storing ends here with the generic
                    // error toast, and the view keeps its previous image because it is only
                    // updated after setPetPhoto has run.
                    Toast.makeText(this, getString(R.string.unbekannter_fehler), Toast.LENGTH_LONG).show();
                }
            } else if (reqId == 1) {
                // a photo was selected, the data is NOT a bitmap, but a uri!
                // we convert it into a bitmap:
                Uri myUri = data.getData(); // the uri of the selected photo
                try {
                    // Unlike the camera branch, the image comes from the Uri in the returned
                    // Intent and is decoded from a stream; after that it is scaled, stored and
                    // shown exactly as above.
                    InputStream is = getContentResolver().openInputStream(myUri);
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    is.close();
                    Drawable img = ImageUtils.createSquareThumbnail(bm, 500, getResources());
                    database.setPetPhoto(pet.id, ImageUtils.toPngBytes(img, 80));
                    // finally update the imageview
                    ((ImageView) findViewById(R.id.imgFoto)).setImageDrawable(img);
                } catch (Exception e) {
                    // Same handling as the camera branch: a failure anywhere in opening, decoding,
                    // scaling or storing shows the generic error toast and leaves the shown image
                    // as it was.
                    Toast.makeText(this, getString(R.string.unbekannter_fehler), Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /** called when activity window is build **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call below, which would otherwise find no views.
        setContentView(R.layout.activity_details);
        // open database connection
        database = new PetDatabase(getApplicationContext());
        // step 1: which pet is currently selected?
        pet = database.getPet(database.getCurrentPetId());
        // set listener for clicks on the bottom bar buttons:
        final ImageView iconHome = (ImageView) findViewById(R.id.imgHome);
        iconHome.setOnClickListener(new GoMainClickListener(this));
        final ImageView iconDetails = (ImageView) findViewById(R.id.imgDetails);
        iconDetails.setOnClickListener(new NoopClickListener(this));
        final ImageView iconGalerie = (ImageView) findViewById(R.id.imgGalerie);
        iconGalerie.setOnClickListener(new OpenGalleryClickListener(this));
        ImageView iconFinder = (ImageView) findViewById(R.id.imgFinder);
        iconFinder.setOnClickListener(new FinderClickListener(this));
        final ImageView iconAlarm = (ImageView) findViewById(R.id.imgWecker);
        iconAlarm.setOnClickListener(new AlarmClickListener(this));
        final ImageView iconDiary = (ImageView) findViewById(R.id.imgTagebuch);
        iconDiary.setOnClickListener(new DiaryClickListener(this));
        // set listeners for clicks on the buttons:
        final Button btnSave = (Button) findViewById(R.id.buttonSave);
        // Save, send and delete each get a dedicated listener bound to this activity, which gives
        // them access to savePet, shareDetails and confirmDelete.
        btnSave.setOnClickListener(new PetSaveClickListener(this));
        final Button btnSend = (Button) findViewById(R.id.buttonSend);
        btnSend.setOnClickListener(new PetSendClickListener(this));
        final Button btnDelete = (Button) findViewById(R.id.buttonDelete);
        btnDelete.setOnClickListener(new PetDeleteClickListener(this));
        Button btnBirthday = (Button) findViewById(R.id.buttonGeburtstag);
        // Both the birthday button and the photo are clickable; the photo listener is separate
        // from the rotate button's listener.
        btnBirthday.setOnClickListener(new BirthdayClickListener(this));
        ImageView imgFoto= (ImageView) findViewById(R.id.imgFoto);
        imgFoto.setOnClickListener(new PhotoClickListener(this));
        Button btnRotate = (Button) findViewById(R.id.buttonRotate);
        btnRotate.setOnClickListener(new RotateImageClickListener(this));
        // step 2: now show all the details of the selected pet:
        showPet();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy; nothing in this activity may use database after this
        // point.
        database.close(); // close database connection
        super.onDestroy();
    }

}
