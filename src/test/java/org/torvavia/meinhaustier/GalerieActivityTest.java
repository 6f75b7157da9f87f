/*
 * Exercises the photo gallery screen on a real PetDatabase. start saves some JPEGs for the current
 * pet and builds the screen, which lists them two to a row. The tests add photos through the
 * camera and picker requests, open, close and delete the large picture dialog, check the
 * free-version limit on adding, and check the bottom bar. Media is mounted as the "media" provider
 * for the camera flow.
 */
package org.torvavia.meinhaustier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GalerieActivityTest {

    // the phone's media scanner, asked by Intent about file uris
    public static class Media extends SearchRecentSuggestionsProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        /**
         * call ignores the method name and extras and returns EXTRA_STREAM as a file uri for the
         * given path.
         */
        @Override public Bundle call(String m, String path, Bundle in) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
            return b;
        }
    }

    /**
     * Encodes a black 80×60 JPEG with the JDK's ImageIO rather than Android's Bitmap. The
     * IOException is rethrown unchecked so callers need no throws clause.
     */
    static byte[] jpeg() {
        var out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static PetDatabase db() {
        return new PetDatabase(RuntimeEnvironment.getApplication());
    }

    static galerieActivity start(int photos) {
        var db = db();
        // Each photo is stored for whichever pet getCurrentPetId returns, which is the default pet
        // in a fresh database.
        for (int i = 0; i < photos; i++) db.savePhoto(db.getCurrentPetId(), jpeg());
        return Robolectric.buildActivity(galerieActivity.class).setup().get();
    }

    static ListAdapter rows(Activity a) {
        return ((ListView) a.findViewById(R.id.listPictures)).getAdapter();
    }

    static View row(Activity a, int pos, int id) {
        // Asks the adapter for a new view at that position, with no recycled view and no parent,
        // so the view reflects the current data.
        return rows(a).getView(pos, null, null).findViewById(id);
    }

    static AlertDialog tapAdd(Activity a) {
        a.findViewById(R.id.imgFoto).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static Intent add(Activity a, int button, int request, String action) {
        tapAdd(a).getButton(button).performClick();
        // Idling lets the dialog click finish and the started activity be recorded before the
        // request is read.
        shadowOf(Looper.getMainLooper()).idle();
        var r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(request, r.requestCode);
        assertEquals(action, r.intent.getAction());
        return r.intent;
    }

    static void assertOpened(Activity a, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraAndPickerPhotosAppearInRowsOfTwo() throws IOException {
        var a = start(0);
        Robolectric.setupContentProvider(Media.class, "media");
        var cam = add(a, DialogInterface.BUTTON_POSITIVE, 2, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the JPEG to the requested output path itself, and the camera result that
        // follows carries no data intent.
        Files.write(Paths.get(photo.getPath()), jpeg());
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
        for (int i = 0; i < 2; i++) {
            var pick = add(a, DialogInterface.BUTTON_NEUTRAL, 1, Intent.ACTION_PICK);
            Uri img = Uri.parse("content://pictures/" + i);
            shadowOf(a.getContentResolver()).registerInputStream(img, new ByteArrayInputStream(jpeg()));
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(img));
        }
        // One camera photo plus two picked photos make three, so they fill two rows (2 + 1). The
        // second row's right image is hidden.
        assertEquals(2, rows(a).getCount());
        assertEquals(View.INVISIBLE, row(a, 1, R.id.imgRechts).getVisibility());
    }

    @Test
    public void tappingPhotoShowsBigPictureWithItsDate() {
        row(start(1), 0, R.id.imgLinks).performClick();
        var db = db();
        var title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtTitel);
        // The dialog title must show the date stored for the newest photo, the one just tapped.
        assertEquals(db.getPhoto(db.latestPhotoId()).date, title.getText().toString());
    }

    @Test
    public void bigPictureCloseOnlyClosesAndDeleteRemovesPhoto() {
        var a = start(2);
        // The left image's tag holds the id of the photo it shows.
        int id = (Integer) row(a, 0, R.id.imgLinks).getTag();
        // Close runs first, and the photo must still exist afterwards. Delete then runs on the
        // same photo. Both buttons must dismiss the dialog.
        for (int button : new int[] {R.id.buttonClose, R.id.buttonDelete}) {
            assertEquals(View.VISIBLE, row(a, 0, R.id.imgRechts).getVisibility());
            assertEquals(id, db().getPhoto(id).id);
            row(a, 0, R.id.imgLinks).performClick();
            var d = ShadowDialog.getLatestDialog();
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals(0, db().getPhoto(id).id);
        // One photo remains, so there is a single row whose right image is hidden.
        assertEquals(1, rows(a).getCount());
        assertEquals(View.INVISIBLE, row(a, 0, R.id.imgRechts).getVisibility());
    }

    @Test
    public void freeVersionOpensInAppAboveTwoRowsElsePhotoDialog() {
        // Four photos fill exactly two rows, and tapping add still shows the photo dialog.
        var a = start(4);
        var twoRows = tapAdd(a);
        assertTrue(twoRows.isShowing());
        twoRows.dismiss();
        // This start adds a fifth photo to the same database, which makes three rows. The add
        // button then shows the dialog only while activated and opens the purchase screen
        // otherwise.
        a = start(1);
        db().setActivated(true);
        assertTrue(tapAdd(a).isShowing());
        db().setActivated(false);
        a.findViewById(R.id.imgFoto).performClick();
        assertOpened(a, inappActivity.class);
    }

    @Test
    public void bottomBarOpensDetailsAndFinishes() {
        var a = start(0);
        a.findViewById(R.id.imgDetails).performClick();
        assertOpened(a, detailsActivity.class);
    }
}
