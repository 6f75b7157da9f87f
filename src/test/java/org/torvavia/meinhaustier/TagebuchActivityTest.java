/*
 * Robolectric tests for tagebuchActivity's diary screen, run against a real PetDatabase. Each test
 * stores entries for the current pet and then builds the activity with start. It then works the
 * screen through clicks, key events and dialog buttons, and checks both the list adapter's rows
 * and what the database holds. JUnit makes a new instance for each test, so db and pet are set up
 * afresh every time. Entries are inserted before start, and the list read after start shows them.
 */
package org.torvavia.meinhaustier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TagebuchActivityTest {

    /**
     * Must stay above pet, because field initializers run in textual order and currentPet needs db
     * already set.
     */
    private final PetDatabase db = new PetDatabase(RuntimeEnvironment.getApplication());
    private final int pet = currentPet();
    private tagebuchActivity a;

    /**
     * Makes the most recently inserted pet current and returns its id; every test files its
     * entries under that pet, which is the one the screen lists.
     */
    private int currentPet() {
        db.getCurrentPetId();
        db.setCurrentPetId(db.latestPetId());
        return db.getCurrentPetId();
    }

    private void add(int petId, String title, String date) {
        // The notes are built from the title, so "Walk" gets "Notes Walk", which is the text
        // tappedEntryOpensAndSaveUpdatesIt expects in the form.
        db.insertDiaryEntry(new DiaryEntry(0, petId, 0, title, "Notes " + title, date, null));
    }

    private void start() {
        // setup runs create, start, postCreate, resume and visible, so the activity is fully shown
        // before a test touches it.
        a = Robolectric.buildActivity(tagebuchActivity.class).setup().get();
    }

    private ListView list() {
        return a.findViewById(R.id.listTagebuch);
    }

    private String row(int position, int id) {
        // Asks the adapter for a fresh row view, with no recycled view and no parent, and reads
        // the text of one of its TextViews.
        return ((TextView) list().getAdapter().getView(position, null, null).findViewById(id)).getText().toString();
    }

    private TextView view(int id) {
        return a.findViewById(id);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // A dialog button click reaches its listener as a message on the main looper, so the
        // looper is drained before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsCurrentPetsEntriesNewestFirst() {
        // This pet is inserted after pet was chosen, so latestPetId now names it and "Foreign"
        // must not be listed; of the two remaining entries, 2021-05-05 sorts ahead of 2020-01-01.
        db.insertPet(new Pet(0, "Other"));
        add(db.latestPetId(), "Foreign", "2022-01-01");
        add(pet, "Old", "2020-01-01");
        add(pet, "New", "2021-05-05");
        start();
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("New", row(0, R.id.txtTitel));
        assertEquals("2021-05-05", row(0, R.id.txtDatum));
        assertEquals("Old", row(1, R.id.txtTitel));
    }

    @Test
    public void enterInSearchFiltersByTitle() {
        add(pet, "Walk", "2020-01-01");
        add(pet, "Vet visit", "2020-01-02");
        add(pet, "Long walk", "2020-01-03");
        start();
        TextView search = view(R.id.txtSearch);
        search.setText("walk");
        // A key-up Enter leaves all three rows. Only the key-down Enter below filters; "walk" then
        // matches "Walk" and "Long walk" regardless of case, and the newer one (2020-01-03) comes
        // first.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(3, list().getAdapter().getCount());
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("Long walk", row(0, R.id.txtTitel));
    }

    @Test
    public void addSavesNewEntryWithTodaysDate() {
        start();
        click(R.id.imgAdd);
        assertEquals(View.VISIBLE, a.findViewById(R.id.containerAdd).getVisibility());
        assertEquals(db.todayDate(), view(R.id.buttonDate).getText().toString());
        view(R.id.txtEintragTitel).setText("Walk");
        view(R.id.txtEintragBeschreibung).setText("Park");
        click(R.id.buttonSave);
        assertEquals("Walk", row(0, R.id.txtTitel));
        // The adapter's item is a DiaryEntry; it is read back from the database by id, so the
        // stored values are checked rather than the in-memory row.
        DiaryEntry e = db.getDiaryEntry(((DiaryEntry) list().getAdapter().getItem(0)).id);
        assertEquals(pet, e.petId);
        assertEquals("Park", e.notes);
        assertEquals(db.todayDate(), e.dateTime);
    }

    @Test
    public void tappedEntryOpensAndSaveUpdatesIt() {
        add(pet, "Walk", "2020-01-01");
        start();
        shadowOf(list()).performItemClick(0);
        assertEquals("Walk", view(R.id.txtEintragTitel).getText().toString());
        assertEquals("Notes Walk", view(R.id.txtEintragBeschreibung).getText().toString());
        assertEquals("2020-01-01", view(R.id.buttonDate).getText().toString());
        view(R.id.txtEintragTitel).setText("Run");
        click(R.id.buttonSave);
        // Still one entry: saving an opened entry updates it instead of adding another.
        assertEquals(1, db.getDiaryEntries(pet, "").size());
        assertEquals("Run", row(0, R.id.txtTitel));
    }

    @Test
    public void pickedDateIsShownOnDateButton() {
        add(pet, "Walk", "2020-07-15");
        start();
        shadowOf(list()).performItemClick(0);
        click(R.id.buttonDate);
        DatePickerDialog dpd = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker p = dpd.getDatePicker();
        // DatePicker months count from 0, so the stored July shows as 6. updateDate(2031, 2, 5)
        // below therefore means March, which the button shows padded as 2031-03-05.
        assertEquals("2020-6-15", p.getYear() + "-" + p.getMonth() + "-" + p.getDayOfMonth());
        dpd.updateDate(2031, 2, 5);
        press(dpd, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2031-03-05", view(R.id.buttonDate).getText().toString());
    }

    @Test
    public void emptyTitleIsRefusedWithHint() {
        start();
        click(R.id.imgAdd);
        view(R.id.txtEintragTitel).setText("");
        click(R.id.buttonSave);
        assertEquals(a.getString(R.string.titel_eingeben), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, db.getDiaryEntries(pet, "").size());
    }

    @Test
    public void deleteRemovesEntryOnlyAfterYes() {
        add(pet, "Walk", "2020-01-01");
        start();
        shadowOf(list()).performItemClick(0);
        click(R.id.buttonDelete);
        // The negative button keeps the entry; only the positive one deletes it and empties the
        // list.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, db.getDiaryEntries(pet, "").size());
        click(R.id.buttonDelete);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getDiaryEntries(pet, "").size());
        assertEquals(0, list().getAdapter().getCount());
    }
}
