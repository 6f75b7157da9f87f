/*
 * Tests the pet list screen on a fresh database, which always starts with one pet named "Mein
 * Haustier". It covers the initial list, adding a pet through the confirmation dialog with yes and
 * with no, selecting a pet by tapping, and the bottom bar's link to the diary. rowTitle reads the
 * title of a list row by building that row's view straight from the adapter.
 */
package org.torvavia.meinhaustier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String rowTitle(ListView list, int position) {
        // The list is passed as parent so the row inflates with the list's layout parameters.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txtTitel)).getText().toString();
    }

    @Test
    public void startListsDefaultPet() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listHaustiere);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Mein Haustier", rowTitle(list, 0));
    }

    @Test
    public void addWithYesStoresPetMakesItCurrentAndOpensDetails() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.imgAdd).performClick();
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        // After yes, the idle lets the dialog's handler store the pet and start the next screen.
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PetDatabase db = new PetDatabase(a);
        // The default pet plus the one just added.
        assertEquals(2, db.getAllPets().size());
        // The added pet must be current, so the details screen opens on it.
        assertEquals(db.latestPetId(), db.getCurrentPetId());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(detailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void addWithNoAddsNothing() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.imgAdd).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new PetDatabase(a).getAllPets().size());
        // Choosing no must neither store a pet nor start any screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void tappingPetSelectsItAndOpensDetails() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        PetDatabase db = new PetDatabase(a);
        db.insertPet(new Pet(0, "Bello"));
        // refresh reloads the list from the database so the inserted pet appears, here at position
        // 0 ahead of the default pet.
        a.refresh();
        ListView list = a.findViewById(R.id.listHaustiere);
        assertEquals("Bello", rowTitle(list, 0));
        shadowOf(list).performItemClick(0);
        // Tapping the row must make that pet current before the details screen opens.
        assertEquals(db.latestPetId(), db.getCurrentPetId());
        assertEquals(detailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomBarOpensDiary() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.imgTagebuch).performClick();
        assertEquals(tagebuchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opening the diary also finishes the list screen.
        assertTrue(a.isFinishing());
    }
}
