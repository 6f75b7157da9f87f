/*
 * Exercises the pet details screen against a real PetDatabase. open stores one pet with known
 * values, makes it current and builds the screen. The tests then read and edit the 18 fields by
 * position, press buttons and dialog buttons, and check what is stored, shown or started. Photo
 * tests hand camera or picker results back through the shadow activity and expect every image to
 * come out 500×500. Each click helper idles the main looper, so dialogs and posted work finish
 * before anything is asserted.
 */
package org.torvavia.meinhaustier;

import static android.content.DialogInterface.*;
import static android.content.Intent.*;
import static android.graphics.Bitmap.Config.ARGB_8888;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.*;
import java.io.*;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * Holds the 18 expected field values in layout order. open fills it, and the tests compare
     * screens against it.
     */
    private final String[] v = new String[18];
    private PetDatabase db;
    private int id;

    private detailsActivity open(byte[] photo) {
        // Index 0 is the name "Rex", index 3 is the ISO birthday and index 17, the notes, is
        // empty. Every other index i holds "v" + i, so v[5] is "v5".
        for (int i = 0; i < 18; i++) v[i] = i == 0 ? "Rex" : i == 3 ? "2015-03-07" : i < 17 ? "v" + i : "";
        db = new PetDatabase(RuntimeEnvironment.getApplication());
        // The Pet constructor does not follow layout order at the end: v[17] is passed right after
        // v[12], ahead of v[13] to v[16].
        db.insertPet(new Pet(0, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[17], v[13], v[14], v[15], v[16], null));
        id = db.latestPetId();
        db.setPetPhoto(id, photo);
        // PetDatabaseTest shows that setCurrentPetId is lost unless getCurrentPetId has first
        // created its row. The read comes first so the new pet really becomes current.
        db.getCurrentPetId();
        db.setCurrentPetId(id);
        return Robolectric.buildActivity(detailsActivity.class).setup().get();
    }

    // fields in layout order: name first, birthday at 3, notes last
    private TextView field(Activity a, int i) {
        // Field i is child i + 1 of the container that holds txtName, so child 0 is never returned
        // and field 0 is the name field.
        return (TextView) ((ViewGroup) a.findViewById(R.id.txtName).getParent()).getChildAt(i + 1);
    }

    private String[] shown(Activity a) {
        String[] r = new String[18];
        // Concatenating with "" turns the CharSequence into a String, so an empty field yields ""
        // and matches v[17].
        for (int i = 0; i < 18; i++) r[i] = "" + field(a, i).getText();
        return r;
    }

    private void click(Activity a, int view) {
        a.findViewById(view).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private byte[] jpeg() {
        var o = new ByteArrayOutputStream();
        Bitmap.createBitmap(800, 600, ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        return o.toByteArray();
    }

    private Bitmap storedPhoto() {
        var b = db.getPet(id).photo;
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    private Intent photoRequest(Activity a, int button, String action, int code) {
        click(a, R.id.imgFoto);
        clickDialog(button);
        var r = shadowOf(a).getNextStartedActivityForResult();
        // Comparing action and request code as one list reports both values together when the
        // assertion fails.
        assertEquals(asList(action, code), asList(r.intent.getAction(), r.requestCode));
        return r.intent;
    }

    /**
     * Feeds the result to the activity for the given request. It then expects the stored photo to
     * decode to 500×500 and the shown drawable to be 500 high; jpeg() supplies an 800×600 source
     * for this.
     */
    private void assertStoredAndShown(Activity a, Intent request, Intent result) {
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        int img = ((ImageView) a.findViewById(R.id.imgFoto)).getDrawable().getIntrinsicHeight();
        assertEquals(asList(500, 500, 500), asList(storedPhoto().getWidth(), storedPhoto().getHeight(), img));
    }

    @Test
    public void showsAndSavesFieldsRefusingEmptyName() {
        var a = open(null);
        // With Robolectric's default US locale the birthday is shown in ISO form, so the screen
        // matches v exactly.
        assertArrayEquals(v, shown(a));
        field(a, 0).setText("");
        click(a, R.id.buttonSave);
        assertEquals(a.getString(R.string.name_eingeben), ShadowToast.getTextOfLatestToast());
        // The birthday at index 3 is skipped because it is set through the date picker. Every
        // other field gets "n" + i.
        for (int i = 0; i < 18; i++) if (i != 3) field(a, i).setText("n" + i);
        click(a, R.id.buttonSave);
        // A second activity built for the same current pet must show the same texts, which proves
        // that save wrote all edited fields and left the birthday unchanged.
        assertArrayEquals(shown(a), shown(Robolectric.buildActivity(detailsActivity.class).setup().get()));
    }

    @Test
    public void pickedBirthdayIsShownAndSaved() {
        var a = open(null);
        click(a, R.id.buttonGeburtstag);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2019, 11, 5);
        clickDialog(BUTTON_POSITIVE);
        click(a, R.id.buttonSave);
        assertEquals(asList("2019-12-05", "2019-12-05"), asList(shown(a)[3], db.getPet(id).birthDate));
    }

    @Test
    public void sendSharesNameAndFilledFieldsOnly() {
        var a = open(null);
        click(a, R.id.buttonSend);
        var chooser = shadowOf(a).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT. The subject is the pet's
        // name.
        Intent send = chooser.getParcelableExtra(EXTRA_INTENT);
        assertEquals(asList(ACTION_CHOOSER, ACTION_SEND, "Rex"),
                asList(chooser.getAction(), send.getAction(), send.getStringExtra(EXTRA_SUBJECT)));
        String text = send.getStringExtra(EXTRA_TEXT);
        // Each non-empty shown value must appear on a line of its own in the shared text. The
        // empty notes field is skipped.
        for (var s : shown(a)) if (!s.isEmpty()) assertTrue(s, text.contains("\n" + s + "\n"));
        // Notes are empty, so their label must be left out; only filled fields are shared.
        assertFalse(text.contains(a.getString(R.string.notizen)));
    }

    @Test
    public void deleteRemovesPetPhotosDiaryAppointmentsAndOpensMain() {
        var a = open(null);
        // Linked rows for the same pet are added first so the test can see that delete removes the
        // photos, diary entries and appointments as well as the pet.
        db.savePhoto(id, new byte[1]);
        db.insertDiaryEntry(new DiaryEntry(0, id, 0, "Bath", "", "", null));
        db.insertAppointment(new Appointment(0, id, "Vet", "2026-01-01 10:00:00", false, true));
        click(a, R.id.buttonDelete);
        clickDialog(BUTTON_POSITIVE);
        // getPet returns a Pet with id 0 when no row matches, so id 0 here means the pet is gone.
        assertEquals(0, db.getPet(id).id);
        assertTrue(db.getPhotoRows(id).isEmpty() && db.getDiaryEntries(id, "").isEmpty());
        assertTrue(db.getAppointments(0).isEmpty());
        assertEquals(new ComponentName(a, MainActivity.class), shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void cameraPhotoIsStoredSquareAndShown() throws Exception {
        // stand-in for the phone's media scanner
        ContentProviderController.of(new SearchRecentSuggestionsProvider() {
            public boolean onCreate() { return true; }
            // The method name and extras are ignored. The Intent is only used to build a Bundle
            // whose EXTRA_STREAM is a file uri for the given path.
            public Bundle call(String m, String path, Bundle x) {
                return new Intent().putExtra(EXTRA_STREAM, Uri.parse("file://" + path)).getExtras();
            }
        }).create(MediaStore.AUTHORITY);
        var a = open(null);
        // The camera is the dialog's positive button and uses request code 2. The picker is the
        // neutral button and uses request code 1.
        var r = photoRequest(a, BUTTON_POSITIVE, MediaStore.ACTION_IMAGE_CAPTURE, 2);
        // The test writes the picture to the EXTRA_OUTPUT path itself, as a camera app would. The
        // camera result that follows carries no data intent.
        Files.write(Paths.get(((Uri) r.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), jpeg());
        assertStoredAndShown(a, r, null);
    }

    @Test
    public void chosenPhotoIsStoredSquareAndShown() {
        var a = open(null);
        var r = photoRequest(a, BUTTON_NEUTRAL, ACTION_PICK, 1);
        Uri pic = Uri.parse("content://media/external/images/media/7");
        // The picked uri only yields bytes because they are registered here on the shadow content
        // resolver.
        shadowOf(a.getContentResolver()).registerInputStream(pic, new ByteArrayInputStream(jpeg()));
        assertStoredAndShown(a, r, new Intent().setData(pic));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rotateTurnsStoredPhoto90Degrees() {
        // 500 × 500 pixels are needed in all. Pixels with x below 250 are red, so the left half is
        // red and the right half blue.
        var px = new int[250000];
        for (int i = 0; i < px.length; i++) px[i] = i % 500 < 250 ? Color.RED : Color.BLUE;
        var a = open(ImageUtils.toPngBytes(new BitmapDrawable(null, Bitmap.createBitmap(px, 500, 500, ARGB_8888)), 100));
        click(a, R.id.buttonRotate);
        // After the turn, the top row is red and the bottom row blue. Only a clockwise turn gives
        // this, because it moves the old left column to the top: new (250, 0) comes from old x =
        // 0.
        assertEquals(asList(Color.RED, Color.BLUE), asList(storedPhoto().getPixel(250, 0), storedPhoto().getPixel(250, 499)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rotateWithoutPhotoStoresLayoutImage() {
        var a = open(null);
        click(a, R.id.buttonRotate);
        // With no stored photo, rotate saves the image the layout shows, and that image is
        // 120×120.
        assertEquals(asList(120, 120), asList(storedPhoto().getWidth(), storedPhoto().getHeight()));
    }

    @Test
    public void alarmIconOpensAlarmsAndFinishes() {
        var a = open(null);
        click(a, R.id.imgWecker);
        assertEquals(new ComponentName(a, weckerActivity.class), shadowOf(a).getNextStartedActivity().getComponent());
        // Opening the alarms screen also finishes the details screen.
        assertTrue(a.isFinishing());
    }
}
