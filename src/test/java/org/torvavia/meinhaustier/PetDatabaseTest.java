/*
 * Tests PetDatabase directly. It covers the single default pet on first start, the removal of
 * quote characters and the required name and title checks, photo order and pairing into rows, the
 * two date forms, and the activation and current-pet values. The two settings only persist once a
 * read has created their row. Tests change the default locale and time zone, and both are restored
 * afterwards.
 */
package org.torvavia.meinhaustier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PetDatabaseTest {
    private PetDatabase db;
    /**
     * The default locale is captured when the test object is created so that restore can undo the
     * Locale.setDefault calls in datesAreShownAndStoredInBothForms.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void open() {
        db = new PetDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    @Test
    public void firstStartCreatesOneDefaultPetOnly() {
        // A second database object on the same file must not add a second default pet.
        new PetDatabase(RuntimeEnvironment.getApplication());
        ArrayList<Pet> pets = db.getAllPets();
        assertEquals(1, pets.size());
        assertEquals("Mein Haustier", pets.get(0).name);
        assertEquals("1", db.getDbVersion());
    }

    @Test
    public void nameAndTitleAreRequiredAfterQuotesAreRemoved() {
        // Quotes are removed before the empty check, so "''" and "\"" count as empty and are
        // refused. Nothing is stored, as the counts below confirm.
        assertFalse(db.insertPet(new Pet(0, "''")));
        assertFalse(db.updatePet(new Pet(db.latestPetId(), "\"")));
        assertFalse(db.insertDiaryEntry(new DiaryEntry(0, 1, 0, "", "n", "2026-01-01", null)));
        assertFalse(db.insertAppointment(new Appointment(0, 1, "'", "2026-01-01 10:00:00", false, true)));
        assertEquals(1, db.getAllPets().size());
        assertEquals(0, db.getDiaryEntries(1, "").size());
        assertEquals(0, db.getAppointments(0).size());
    }

    @Test
    public void quotesAreRemovedFromStoredTexts() {
        Pet p = new Pet(0, "O'Neil");
        p.notes = "say \"hi\"";
        assertTrue(db.insertPet(p));
        Pet stored = db.getPet(db.latestPetId());
        assertEquals("ONeil", stored.name);
        assertEquals("say hi", stored.notes);
        assertEquals("", stored.vet);
    }

    @Test
    public void photosComeNewestFirstInRowsOfTwo() {
        for (int i = 1; i <= 5; i++) {
            int id = db.savePhoto(7, new byte[]{(byte) i});
            // Each photo gets the date 2026-01-0i 10:00, so photo 5 is the newest and sorts first.
            db.execute("UPDATE fotos SET datum='2026-01-0" + i + " 10:00:00' WHERE _id=" + id);
        }
        ArrayList<PhotoRow> rows = db.getPhotoRows(7);
        // Five photos give three rows, (5,4), (3,2) and (1, empty), with a null right side in the
        // last row.
        assertEquals(3, rows.size());
        assertEquals(5, rows.get(0).left.data[0]);
        assertEquals(4, rows.get(0).right.data[0]);
        assertEquals(1, rows.get(2).left.data[0]);
        assertNull(rows.get(2).right);
        assertEquals(0, db.getPhotoRows(8).size());
        // saved at 9:xx and then at 10:xx local time
        TimeZone zone = TimeZone.getDefault();
        try {
            for (int hour = 9; hour <= 10; hour++) {
                int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                // The offset shifts local time so that the local hour equals hour. For example, at
                // 15 UTC with hour 9: (9-15)%24 = -6, then (-6+36)%24 = 6, then 6-12 = -6, giving
                // GMT-06:00. Adding 36 keeps Java's remainder non-negative, and the result stays
                // within -12..+11.
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", ((hour - utc) % 24 + 36) % 24 - 12)));
                db.savePhoto(9, new byte[]{(byte) hour});
            }
        } finally {
            TimeZone.setDefault(zone);
        }
        // The photo saved at local 10:xx must come first. This means stored times follow the local
        // clock and still sort correctly across the 9-to-10 step, where an unpadded hour would
        // sort wrongly.
        assertEquals(10, ((PhotoRow) db.getPhotoRows(9).get(0)).left.data[0]);
    }

    @Test
    public void datesAreShownAndStoredInBothForms() {
        Locale.setDefault(Locale.GERMAN);
        // In German the date is padded to dd.MM.yyyy and the time is dropped. toIsoDate reverses
        // this, accepting unpadded input as well.
        assertEquals("05.03.2020", db.formatDate("2020-3-5 9:5:0"));
        assertEquals("2020-03-05", db.toIsoDate("5.3.2020"));
        assertEquals("2020-03-05", db.toIsoDate(db.formatDate("2020-03-05")));
        assertEquals("", db.formatDate(""));
        assertEquals("", db.toIsoDate(""));
        Locale.setDefault(Locale.US);
        // Under the US locale, formatDate returns the padded ISO form instead.
        assertEquals("2020-03-05", db.formatDate("2020-3-5 9:5:0"));
    }

    @Test
    public void activationNeedsTheRowThatTheCheckCreates() {
        // The first set is lost because isActivated has not yet created the row. After that read,
        // both true and false persist.
        db.setActivated(true);
        assertFalse(db.isActivated());
        db.setActivated(true);
        assertTrue(db.isActivated());
        db.setActivated(false);
        assertFalse(db.isActivated());
    }

    @Test
    public void currentPetNeedsTheRowThatTheReadCreates() {
        db.setCurrentPetId(5);
        // The first set is lost until the read creates the row. The second set then sticks.
        assertEquals(0, db.getCurrentPetId());
        db.setCurrentPetId(5);
        assertEquals(5, db.getCurrentPetId());
    }
}
