/*
 * Robolectric tests for weckerActivity's appointment screen, run against a real PetDatabase. Each
 * test stores appointments for the current pet and builds the activity with start. It then works
 * the screen through buttons, list taps and the date, time and alert dialogs, and checks the list
 * rows and the stored appointments. A stored date-time such as 2030-1-5 9:7:00 is shown
 * zero-padded without seconds, and the form's values are saved back with seconds added. The last
 * test builds an Appointment directly to check the remaining-time fields it fills in.
 */
package org.torvavia.meinhaustier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WeckerActivityTest {

    private final PetDatabase db = new PetDatabase(RuntimeEnvironment.getApplication());
    /**
     * Depends on db being set first, since fields initialize in textual order; currentPet makes
     * the latest pet current and returns its id.
     */
    private final int pet = currentPet();
    private weckerActivity a;

    private int currentPet() {
        db.getCurrentPetId();
        db.setCurrentPetId(db.latestPetId());
        return db.getCurrentPetId();
    }

    private void add(int petId, String name, String dateTime) {
        db.insertAppointment(new Appointment(0, petId, name, dateTime, false, true));
    }

    private void start() {
        a = Robolectric.buildActivity(weckerActivity.class).setup().get();
    }

    /**
     * The second pet is inserted after pet was fixed, so Groom belongs to a pet the screen does
     * not show at first. Vet's unpadded date-time tests the list's formatting.
     */
    private void startWithTwoPets() {
        db.insertPet(new Pet(0, "Other"));
        add(db.latestPetId(), "Groom", "2030-02-01 10:00:00");
        add(pet, "Vet", "2030-1-5 9:7:00");
        start();
    }

    private ListView list() {
        return a.findViewById(R.id.listWecker);
    }

    private String row(int position, int id) {
        // Builds a fresh row view from the adapter and reads the text of one of its TextViews.
        return ((TextView) list().getAdapter().getView(position, null, null).findViewById(id)).getText().toString();
    }

    private TextView view(int id) {
        return a.findViewById(id);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void press(AlertDialog d, int button) {
        // Drains the main looper, because the dialog hands its button click to the listener as a
        // queued message.
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Appointment only() {
        // Fails the test unless getAppointments(0) gives exactly one appointment, then returns
        // that one; the update and delete tests use this to prove that a save or a refusal added
        // or left no second record.
        assertEquals(1, db.getAppointments(0).size());
        return (Appointment) db.getAppointments(0).get(0);
    }

    @Test
    public void listShowsCurrentPetsAppointmentsWithDisplayDateTime() {
        startWithTwoPets();
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("Vet", row(0, R.id.txtTitel));
        // 2030-1-5 9:7:00 comes out as 2030-01-05 09:07: each field is padded to two digits and
        // the seconds are dropped.
        assertEquals("2030-01-05 09:07", row(0, R.id.txtDatum));
    }

    @Test
    public void showAllListsEveryPetsAppointments() {
        startWithTwoPets();
        // After buttonShowAll, the other pet's Groom appointment is listed too.
        click(R.id.buttonShowAll);
        assertEquals(2, list().getAdapter().getCount());
    }

    @Test
    public void newAppointmentStartsTodayAtTenAndIsSaved() {
        start();
        click(R.id.buttonNew);
        assertEquals(View.VISIBLE, a.findViewById(R.id.containerAdd).getVisibility());
        assertEquals(db.todayDate(), view(R.id.buttonDate).getText().toString());
        assertEquals("10:00", view(R.id.buttonTime).getText().toString());
        view(R.id.txtTerminTitel).setText("Vet");
        click(R.id.buttonSave);
        Appointment s = only();
        assertEquals("Vet", s.getName());
        assertEquals(pet, s.petId);
        // The form's 10:00 is stored with seconds, as today's date plus 10:00:00.
        assertEquals(db.todayDate() + " 10:00:00", s.getDateTime());
        assertEquals("Vet", row(0, R.id.txtTitel));
    }

    @Test
    public void tappedAppointmentOpensAndSaveUpdatesIt() {
        add(pet, "Vet", "2030-01-05 09:07:00");
        start();
        shadowOf(list()).performItemClick(0);
        assertEquals("Vet", view(R.id.txtTerminTitel).getText().toString());
        assertEquals("2030-01-05", view(R.id.buttonDate).getText().toString());
        assertEquals("09:07", view(R.id.buttonTime).getText().toString());
        view(R.id.txtTerminTitel).setText("Groom");
        click(R.id.buttonSave);
        assertEquals("Groom", only().getName());
        // The date-time stays as loaded when only the title changes.
        assertEquals("2030-01-05 09:07:00", only().getDateTime());
        assertEquals("Groom", row(0, R.id.txtTitel));
    }

    @Test
    public void pickedDateAndTimeAreShownOnButtons() {
        add(pet, "Vet", "2030-07-15 08:30:00");
        start();
        shadowOf(list()).performItemClick(0);
        click(R.id.buttonDate);
        DatePickerDialog dpd = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so July reads as 6.
        assertEquals(6, dpd.getDatePicker().getMonth());
        dpd.updateDate(2031, 2, 5);
        press(dpd, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2031-03-05", view(R.id.buttonDate).getText().toString());
        click(R.id.buttonTime);
        TimePickerDialog tpd = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time picker opens at the stored hour, 8; updateTime(9, 5) is then shown padded as
        // 09:05.
        assertEquals(8, shadowOf(tpd).getHourOfDay());
        tpd.updateTime(9, 5);
        press(tpd, DialogInterface.BUTTON_POSITIVE);
        assertEquals("09:05", view(R.id.buttonTime).getText().toString());
    }

    @Test
    public void emptyTitleIsRefusedWithHint() {
        start();
        click(R.id.buttonNew);
        view(R.id.txtTerminTitel).setText("");
        click(R.id.buttonSave);
        assertEquals(a.getString(R.string.titel_eingeben), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, db.getAppointments(0).size());
    }

    @Test
    public void deleteRemovesAppointmentOnlyAfterYes() {
        add(pet, "Vet", "2030-01-05 09:07:00");
        start();
        shadowOf(list()).performItemClick(0);
        click(R.id.buttonDelete);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // After the negative button, exactly one appointment is still stored.
        only();
        click(R.id.buttonDelete);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getAppointments(0).size());
        assertEquals(0, list().getAdapter().getCount());
    }

    @Test
    public void computeRemainingSplitsTimeAheadIntoFields() throws InterruptedException {
        Calendar c = Calendar.getInstance();
        // Waits for a clock second from 1 to 57. The target below has second 0, so with a nonzero
        // current second just under six minutes remain. At second 0 exactly six minutes would
        // remain. Above 57, the minute could turn before the Appointment computes its fields and
        // leave only four whole minutes.
        while (c.get(Calendar.SECOND) == 0 || c.get(Calendar.SECOND) > 57) {
            Thread.sleep(300);
            c = Calendar.getInstance();
        }
        // Say the clock reads 10:20:30. The target then lands one year, two months and three days
        // later at 14:26:00, leaving 1 year, 2 months, 3 days, 4 hours and 5 minutes. Three days
        // make no whole week, so weeks is 0.
        c.add(Calendar.YEAR, 1);
        c.add(Calendar.MONTH, 2);
        c.add(Calendar.DAY_OF_MONTH, 3);
        c.add(Calendar.HOUR_OF_DAY, 4);
        // seconds count as 0, so one minute more leaves 5 whole minutes
        c.add(Calendar.MINUTE, 6);
        // Calendar months are zero-based, hence the + 1; the string is left unpadded and its
        // seconds are written as 0.
        Appointment ap = new Appointment(0, pet, "Vet", c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
                + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":0", false, true);
        // The fields are read straight after construction, so the constructor fills them from the
        // date-time.
        assertArrayEquals(new int[] {1, 2, 0, 3, 4, 5}, new int[] {ap.years, ap.months, ap.weeks, ap.days, ap.hours, ap.minutes});
    }
}
