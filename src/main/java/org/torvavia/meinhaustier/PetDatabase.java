/*
 * Wraps one private SQLite database of pets, diary entries, photos, appointments and key/value
 * settings, and maps its rows to Pet, DiaryEntry, Photo, PhotoRow and Appointment objects. The
 * constructor opens the database and creates missing tables. When the stored schema version
 * differs, it also seeds a default pet and records the version. Writes for pets, diary entries and
 * appointments strip quotes from text and refuse an empty name or title by returning false. Photos
 * are stored in two steps: an insert, then a blob update on the newest id. Diary entries point to
 * photos through foto_id, where 0 means no photo.
 */
package org.torvavia.meinhaustier;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PetDatabase
{

	/**
	 * Used to open the database and to read the default pet's name.
	 */
	private Context context;
	/**
	 * Opened once in the constructor and used by every method until close.
	 */
	private SQLiteDatabase db = null;
	
	public PetDatabase(Context context)
	{
		this.context = context;
		
		// MODE_PRIVATE keeps the file private to the app. An existing database of this name is
		// reopened with its data rather than replaced.
		db = this.context.openOrCreateDatabase("db_meinhaustier", Context.MODE_PRIVATE, null);
		// admin is a key/value store; the keys used below are db_version, current_haustierid and
		// haustier_abc.
		db.execSQL("CREATE TABLE IF NOT EXISTS admin (var TEXT, value TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS haustier (_id integer primary key autoincrement, name TEXT, foto BLOB, art TEXT, rasse TEXT, geburtsdatum TEXT, geschlecht TEXT, gewicht TEXT, augenfarbe TEXT, fellfarbe TEXT, anschrift TEXT, ansprechpartner TEXT, chipnr TEXT, impfnr TEXT, versicherungsnr TEXT, notiz TEXT, futter TEXT, krankheiten TEXT, tierarzt TEXT, tierarzt_telefon TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS tagebuch (_id integer primary key autoincrement, foto_id NUMERIC, haustier_id NUMERIC, zeit TEXT, titel TEXT, notiz TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS fotos (_id integer primary key autoincrement, haustier_id NUMERIC, foto BLOB, datum TEXT)");
		// Dates in tagebuch.zeit, fotos.datum and termine.zeit are plain text, so the ORDER BY
		// clauses below sort them as text.
		db.execSQL("CREATE TABLE IF NOT EXISTS termine (_id integer primary key autoincrement, haustier_id NUMERIC, name TEXT, zeit TEXT)");
		
		// upgrade to latest db version
		String dbVersion = getDbVersion();
		// getDbVersion gives "0" when no row exists, so a fresh database always enters the block
		// below.
		final String LATEST_DBVERSION = String.valueOf(1);
		if (!dbVersion.equals(LATEST_DBVERSION))
		{
			// create a default pet if none exists yet
			if (latestPetId()<=0)
			{
				insertPet(new Pet(0,context.getString(R.string.app_name),"","","","","","","","","","","","","","","","","",null));
			}
			
			// update the db version number
			db.execSQL("DELETE FROM admin WHERE var='db_version'");
			db.execSQL("INSERT INTO admin (var, value) VALUES ('db_version', '"+String.valueOf(LATEST_DBVERSION)+"')");
			
			// locale metadata table
			db.execSQL("CREATE TABLE IF NOT EXISTS android_metadata (locale TEXT DEFAULT 'en_US')");
			// The same delete-then-insert keeps a single en_US row.
			db.execSQL("DELETE FROM android_metadata WHERE locale='en_US'");
			db.execSQL("INSERT INTO android_metadata VALUES ('en_US')");
		}
	}

	/**
	 * Any exception from closing is swallowed.
	 */
	public void close()
	{
		try
		{
			db.close();
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Returns the stored text of the first matching row, or "0" when the key is absent.
	 */
	public String getDbVersion()
	{
		String result = "0";
		Cursor c = query("SELECT value FROM admin WHERE var='db_version'");
		if(c.moveToNext())
		{
			result = c.getString(0);
		}
		c.close();
		return result;
	}
	
	/**
	 * Inserts the row with the pet id and current time, then takes the highest fotos id as the new
	 * row's id. The bytes are written afterwards through ContentValues, because the insert is
	 * plain SQL text. Returns that id.
	 */
	public int savePhoto(int petId, byte d[])
	{
		execute("INSERT INTO fotos (haustier_id, datum) VALUES ('"+String.valueOf(petId)+"', '"+currentDateTime()+"')");
		// Autoincrement gives the new row the largest _id, so the newest id is the one just
		// inserted.
		int photoId = latestPhotoId();
		// store picture
		ContentValues cv = new ContentValues();
	    cv.put("foto",d);
	    db.update("fotos", cv, "_id="+String.valueOf(photoId), null);
		return photoId;
	}
	
	/**
	 * Replaces the pet's picture blob; an id with no row changes nothing.
	 */
	public void setPetPhoto(int petId, byte d[])
	{
		// store picture
		ContentValues cv = new ContentValues();
	    cv.put("foto", d);
	    db.update("haustier", cv, "_id="+String.valueOf(petId), null);
	}
	
	/**
	 * Sanitizes the name first and returns false without writing if it is empty afterwards, for
	 * example a name made only of quotes. Otherwise it sanitizes every text field in place on the
	 * given Pet, so the caller sees the stripped values. The Pet's id and photo are not written.
	 */
	public boolean insertPet(Pet p)
	{
		boolean result = true;
		p.name = sanitize(p.name);
		if (p.name.length()<1)
		{
			result = false;
		}
		else
		{
			p.birthDate = sanitize(p.birthDate);
			p.species = sanitize(p.species);
			p.breed = sanitize(p.breed);
			p.gender = sanitize(p.gender);
			p.weight = sanitize(p.weight);
			p.eyeColor = sanitize(p.eyeColor);
			p.furColor = sanitize(p.furColor);
			p.address = sanitize(p.address);
			p.contactPerson = sanitize(p.contactPerson);
			p.chipNumber = sanitize(p.chipNumber);
			p.vaccinationNumber = sanitize(p.vaccinationNumber);
			p.insuranceNumber = sanitize(p.insuranceNumber);
			p.notes = sanitize(p.notes);
			p.illnesses = sanitize(p.illnesses);
			p.food = sanitize(p.food);
			p.vet = sanitize(p.vet);
			p.vetPhone = sanitize(p.vetPhone);
			result = true;
			// The bind array must follow the column list: futter takes food before krankheiten
			// takes illnesses, unlike the sanitize order above.
			db.execSQL("INSERT INTO haustier (name, geburtsdatum,art,rasse,geschlecht,gewicht,augenfarbe,fellfarbe,anschrift,ansprechpartner,chipnr,impfnr,versicherungsnr,notiz, futter, krankheiten, tierarzt, tierarzt_telefon) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[]{p.name, p.birthDate, p.species, p.breed, p.gender, p.weight, p.eyeColor, p.furColor, p.address, p.contactPerson, p.chipNumber, p.vaccinationNumber, p.insuranceNumber, p.notes, p.food, p.illnesses, p.vet, p.vetPhone});
		}
		return result;
	}
	
	/**
	 * Uses the same validation and in-place sanitizing as insertPet, then overwrites every text
	 * column of row p.id. The photo column is left as it is, and an id with no row changes
	 * nothing.
	 */
	public boolean updatePet(Pet p)
	{
		boolean result = true;
		p.name = sanitize(p.name);
		if (p.name.length()<1)
		{
			result = false;
		}
		else
		{
			p.birthDate = sanitize(p.birthDate);
			p.species = sanitize(p.species);
			p.breed = sanitize(p.breed);
			p.gender = sanitize(p.gender);
			p.weight = sanitize(p.weight);
			p.eyeColor = sanitize(p.eyeColor);
			p.furColor = sanitize(p.furColor);
			p.address = sanitize(p.address);
			p.contactPerson = sanitize(p.contactPerson);
			p.chipNumber = sanitize(p.chipNumber);
			p.vaccinationNumber = sanitize(p.vaccinationNumber);
			p.insuranceNumber = sanitize(p.insuranceNumber);
			p.notes = sanitize(p.notes);
			p.illnesses = sanitize(p.illnesses);
			p.food = sanitize(p.food);
			p.vet = sanitize(p.vet);
			p.vetPhone = sanitize(p.vetPhone);
			result = true;
			db.execSQL("UPDATE haustier SET name=?, geburtsdatum=?,art=?,rasse=?,geschlecht=?,gewicht=?,augenfarbe=?,fellfarbe=?,anschrift=?,ansprechpartner=?,chipnr=?,impfnr=?,versicherungsnr=?,notiz=?, futter=?,krankheiten=?, tierarzt=?, tierarzt_telefon=? WHERE _id=?",
					new Object[]{p.name, p.birthDate, p.species, p.breed, p.gender, p.weight, p.eyeColor, p.furColor, p.address, p.contactPerson, p.chipNumber, p.vaccinationNumber, p.insuranceNumber, p.notes, p.food, p.illnesses, p.vet, p.vetPhone, String.valueOf(p.id)});
		}
		return result;
	}
	
	/**
	 * Requires a non-empty sanitized title. Notes are sanitized, but dateTime is stored as given,
	 * and a photoId of 0 stores an entry without a photo.
	 */
	public boolean insertDiaryEntry(DiaryEntry d)
	{
		boolean result = true;
		d.title = sanitize(d.title);
		if (d.title.length()<1)
		{
			result = false;
		}
		else
		{
			d.notes = sanitize(d.notes);
			result = true;
			db.execSQL("INSERT INTO tagebuch (haustier_id, zeit, titel, notiz, foto_id) VALUES (?, ?, ?, ?, ?)",
					new Object[]{String.valueOf(d.petId), d.dateTime, d.title, d.notes, String.valueOf(d.photoId)});
		}
		return result;
	}
	
	/**
	 * Rewrites every column of row d.id, including the pet and photo link, under the same title
	 * rule as insertDiaryEntry.
	 */
	public boolean updateDiaryEntry(DiaryEntry d)
	{
		boolean result = true;
		d.title = sanitize(d.title);
		if (d.title.length()<1)
		{
			result = false;
		}
		else
		{
			d.notes = sanitize(d.notes);
			db.execSQL("UPDATE tagebuch SET haustier_id=?, zeit=?, titel=?, notiz=?, foto_id=? WHERE _id=?",
					new Object[]{String.valueOf(d.petId), d.dateTime, d.title, d.notes, String.valueOf(d.photoId), String.valueOf(d.id)});
		}
		return result;
	}

	/**
	 * Only the name is sanitized and checked. dateTime is written unchanged, so it must already be
	 * in the form the Appointment constructor parses, or reading the row back throws there.
	 */
	public boolean insertAppointment(Appointment a)
	{
		boolean result = true;
		a.name = sanitize(a.name);
		if (a.name.length()<1)
		{
			result = false;
		}
		else
		{
			result = true;
			db.execSQL("INSERT INTO termine (haustier_id, zeit, name) VALUES (?, ?, ?)",
					new Object[]{String.valueOf(a.petId), a.dateTime, a.name});
		}
		return result;
	}
	
	public boolean updateAppointment(Appointment a)
	{
		boolean result = true;
		a.name = sanitize(a.name);
		if (a.name.length()<1)
		{
			result = false;
		}
		else
		{
			db.execSQL("UPDATE termine SET haustier_id=?, zeit=?, name=? WHERE _id=?",
					new Object[]{String.valueOf(a.petId), a.dateTime, a.name, String.valueOf(a.id)});
		}
		return result;
	}
	
	public void execute(String sql)
	{
		db.execSQL(sql);
	}
	
	/**
	 * Returns null when no row matches. The result counts as not completed and upcoming, so its
	 * counters count down to zeit. Note that name is cursor column 3 and zeit is column 2.
	 */
	public Appointment getAppointment(int appointmentId)
	{
		Appointment result = null;
		Cursor c = query("SELECT _id,haustier_id,zeit,name FROM termine WHERE _id='"+String.valueOf(appointmentId)+"'");
		if (c.moveToNext())
		{
			result = new Appointment(c.getInt(0), c.getInt(1), c.getString(3), c.getString(2), false, true);
		}
		c.close();
		return result;
	}
	
	/**
	 * Unlike getAppointment, this never returns null: a missing id yields a placeholder of zeros
	 * and empty strings. When the entry links a photo, its bytes are loaded with a second query.
	 */
	public DiaryEntry getDiaryEntry(int diaryEntryId)
	{
		DiaryEntry result = new DiaryEntry(0,0,0,"","","",null);
		Cursor c = query("SELECT _id,haustier_id,zeit,titel,notiz,foto_id FROM tagebuch WHERE _id='"+String.valueOf(diaryEntryId)+"'");
		if (c.moveToNext())
		{
			result = new DiaryEntry(c.getInt(0),c.getInt(1),c.getInt(5),c.getString(3),c.getString(4),c.getString(2),null);
		}
		c.close();
		if (result.photoId > 0)
		{
			// load the photo data for the diary entry
			result.photoData = getPhotoData(result.photoId);
		}
		return result;
	}
	
	/**
	 * Returns a placeholder with id 0 when no row exists. A found photo starts with diaryId 0 and
	 * hasDiaryEntry false. The second query then sets both from the first diary entry that links
	 * this photo and replaces date with that entry's zeit.
	 */
	public Photo getPhoto(int photoId)
	{
		Photo result = new Photo(0,0,0,"",null);
		Cursor c = query("SELECT foto,haustier_id,datum FROM fotos WHERE _id='"+String.valueOf(photoId)+"'");
		if (c.moveToNext())
		{
			result = new Photo(photoId,c.getInt(1),0,c.getString(2),c.getBlob(0));
		}
		c.close();
		if (result.id > 0)
		{
			// set diary entry ID for this photo if it exists
			c = query("SELECT _id, zeit FROM tagebuch WHERE foto_id='"+String.valueOf(result.id)+"'");
			if (c.moveToNext())
			{
				result.diaryId = c.getInt(0);
				result.hasDiaryEntry = true;
				result.date = c.getString(1);
			}
			c.close();
		}
		return result;
	}
	
	/**
	 * Returns null when no row matches.
	 */
	public byte[] getPhotoData(int photoId)
	{
		byte[] result = null;
		Cursor c = query("SELECT foto FROM fotos WHERE _id='"+String.valueOf(photoId)+"'");
		if (c.moveToNext())
		{
			result = c.getBlob(0);
		}
		c.close();
		return result;
	}
	
	/**
	 * Groups a pet's photos, newest datum first, into rows of two. Each photo is loaded in full
	 * through getPhoto, one query pair per photo.
	 */
	public ArrayList getPhotoRows(int petId)
	{
		ArrayList result = new ArrayList();
		ArrayList photos = new ArrayList();
		// get photo IDs
		Cursor c = query("SELECT _id FROM fotos WHERE haustier_id='"+String.valueOf(petId)+"' ORDER BY datum DESC");
		while (c.moveToNext())
		{
			photos.add(new Photo(c.getInt(0),petId,0,"",null));
		}
		c.close();
		
		// convert IDs to rows
		PhotoRow pr = new PhotoRow(this, null, null);
		int incr = 0;
		for (Photo p : (ArrayList<Photo>)photos)
		{
			// When a row is full, the current photo starts a new row as left. incr is reset to 0
			// and the increment below makes it 1, so the next photo goes right. Example: photos A,
			// B, C give rows (A,B) and (C,null).
			if (incr == 2)
			{
				result.add(pr);
				pr = new PhotoRow(this, null, null);
				pr.left = getPhoto(p.id);
				incr = 0;
			}
			else
			{
				if (incr == 0)
				{
					pr.left = getPhoto(p.id);
				}
				else if (incr == 1)
				{
					pr.right = getPhoto(p.id);
				}
			}
			incr++;
		}
		// The last row is added only if it holds a photo, so a pet without photos yields an empty
		// list.
		if (pr.left != null)
		{
			result.add(pr);
		}
		
		return result;
	}
	
	/**
	 * A missing id yields Pet(0, "") rather than null. Columns are passed in the Pet constructor's
	 * order, not the SELECT order: art (4) and rasse (5) come before geburtsdatum (3).
	 */
	public Pet getPet(int petId)
	{
		Pet result = null;
		Cursor c = query("SELECT _id,name,foto,geburtsdatum,art,rasse,geschlecht,gewicht,augenfarbe,fellfarbe,anschrift,ansprechpartner,chipnr,impfnr,versicherungsnr,notiz, futter,krankheiten,tierarzt,tierarzt_telefon FROM haustier WHERE _id='"+String.valueOf(petId)+"'");
		if (c.moveToNext())
		{
			result = new Pet(c.getInt(0), c.getString(1), c.getString(4), c.getString(5), c.getString(3), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getString(12), c.getString(13), c.getString(14), c.getString(15), c.getString(16), c.getString(17), c.getString(18), c.getString(19), c.getBlob(2));
		}
		else
		{
			result = new Pet(0,"");
		}
		c.close();
		return result;
	}
	
	/**
	 * Loads only id, name, birth date and photo, sorted by name, and leaves the other fields null.
	 * Passing one of these Pets to updatePet would overwrite those columns with empty strings,
	 * since sanitize turns null into "".
	 */
	public ArrayList getAllPets()
	{
		ArrayList result = new ArrayList();
		Cursor c = query("SELECT _id,name,foto,geburtsdatum FROM haustier ORDER BY name ASC");
		while (c.moveToNext())
		{
			result.add(new Pet(c.getInt(0), c.getString(1), null, null, c.getString(3), null, null, null, null, null, null, null, null, null, null, null, null, null, null, c.getBlob(2)));
		}
		c.close();
		return result;
	}
	
	/**
	 * A null or empty filter lists all of the pet's entries. Otherwise titles containing the
	 * sanitized text match through LIKE. Entries carry empty notes and no photo bytes, newest zeit
	 * first.
	 */
	public ArrayList getDiaryEntries(int petId, String filterText)
	{
		ArrayList result = new ArrayList();
		Cursor c = null;
		boolean filter = false;
		if ((filterText != null)&&(filterText.length()>0))
		{
			filter = true;
		}
		if (filter)
		{
			c = db.rawQuery("SELECT _id,haustier_id,titel,zeit,foto_id FROM tagebuch WHERE haustier_id=? AND titel LIKE ? ORDER BY zeit DESC",
					new String[]{String.valueOf(petId), "%"+sanitize(filterText)+"%"});
		}
		else
		{
			c = query("SELECT _id,haustier_id,titel,zeit,foto_id FROM tagebuch WHERE haustier_id='"+String.valueOf(petId)+"' ORDER BY zeit DESC");
		}
		while (c.moveToNext())
		{
			result.add(new DiaryEntry(c.getInt(0),c.getInt(1),c.getInt(4),c.getString(2),"",c.getString(3),null));
		}
		c.close();
		return result;
	}
	

	
	/**
	 * A petId of 0 or less lists the appointments of every pet. A positive id replaces the
	 * ?haustierid marker with a WHERE clause as text, not as a bound parameter. Results are sorted
	 * by zeit text, earliest first.
	 */
	public ArrayList getAppointments(int petId)
	{
		ArrayList result = new ArrayList();
		Cursor c = null;
		String sql = "SELECT _id,haustier_id,name,zeit FROM termine ?haustierid ORDER BY zeit ASC";
		if (petId>0)
		{
			sql = sql.replace("?haustierid","WHERE haustier_id='"+String.valueOf(petId)+"'");
		}
		else
		{
			sql = sql.replace("?haustierid","");
		}
		c = query(sql);
		while (c.moveToNext())
		{
			result.add(new Appointment(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), false, true));
		}
		c.close();
		return result;
	}
	
	/**
	 * Returns 0 and creates the current_haustierid row on first use, so that setCurrentPetId,
	 * which only updates, has a row to change.
	 */
	public int getCurrentPetId()
	{
		int result = 0;
		Cursor c = query("SELECT value FROM admin WHERE var='current_haustierid'");
		if (c.moveToNext())
		{
			result = c.getInt(0);
		}
		else
		{
			c.close();
			execute("INSERT INTO admin (var, value) VALUES ('current_haustierid', '"+String.valueOf(0)+"')");
		}
		c.close();
		return result;
	}
	
	/**
	 * Returns true only when the stored haustier_abc value equals the constant that setActivated
	 * writes. On the first call the row is created with 0.
	 */
	public boolean isActivated()
	{
		boolean result = false;
		int activationCode = 0;
		Cursor c = query("SELECT value FROM admin WHERE var='haustier_abc'");
		if (c.moveToNext())
		{
			activationCode = c.getInt(0);
			c.close();
			if (activationCode == 212399852)
			{
				// this value marks the app as activated
				result = true;
			}
		}
		else
		{
			c.close();
			execute("INSERT INTO admin (var, value) VALUES ('haustier_abc', '0')");
		}
		
		return result;
	}
	
	/**
	 * Only updates, so nothing changes until isActivated has created the row.
	 */
	public void setActivated(boolean b)
	{
		if (b)
		{
			execute("UPDATE admin SET value='212399852' WHERE var='haustier_abc'");
		}
		else
		{
			execute("UPDATE admin SET value='0' WHERE var='haustier_abc'");
		}
	}
	
	/**
	 * Returns the highest _id, or -1 for an empty table; LIMIT 0,1 reads one row from offset 0.
	 */
	public int latestPhotoId()
	{
		int result = -1;
		Cursor c = query("SELECT _id FROM fotos ORDER BY _id DESC LIMIT 0,1");
		if (c.moveToNext())
		{
			result = c.getInt(0);
		}
		c.close();
		return result;
	}
	
	public int latestPetId()
	{
		int result = -1;
		Cursor c = query("SELECT _id FROM haustier ORDER BY _id DESC LIMIT 0,1");
		if (c.moveToNext())
		{
			result = c.getInt(0);
		}
		c.close();
		return result;
	}
	
	/**
	 * Has no effect until getCurrentPetId has created the row.
	 */
	public void setCurrentPetId(int petId)
	{
		execute("UPDATE admin SET value='"+String.valueOf(petId)+"' WHERE var='current_haustierid'");
	}
	
	/**
	 * Also sets foto_id to 0 in diary entries that pointed at the photo, so getDiaryEntry no
	 * longer loads it.
	 */
	public void deletePhoto(int photoId)
	{
		execute("DELETE FROM fotos WHERE _id='"+String.valueOf(photoId)+"'");
		execute("UPDATE tagebuch SET foto_id=0 WHERE foto_id='"+String.valueOf(photoId)+"'");
	}
	
	public void deleteDiaryEntry(int diaryEntryId)
	{
		execute("DELETE FROM tagebuch WHERE _id='"+String.valueOf(diaryEntryId)+"'");
	}
	
	public void deleteAppointment(int appointmentId)
	{
		execute("DELETE FROM termine WHERE _id='"+String.valueOf(appointmentId)+"'");
	}
	
	public void deleteDiaryEntriesForPet(int petId)
	{
		execute("DELETE FROM tagebuch WHERE haustier_id='"+String.valueOf(petId)+"'");
	}
	
	/**
	 * Removes the pet and, by pet id, its photos, diary entries and appointments. The stored
	 * current pet id is not changed here.
	 */
	public void deletePet(int petId)
	{
		execute("DELETE FROM haustier WHERE _id='"+String.valueOf(petId)+"'");
		execute("DELETE FROM fotos WHERE haustier_id='"+String.valueOf(petId)+"'");
		deleteDiaryEntriesForPet(petId);
		db.execSQL("DELETE FROM termine WHERE haustier_id=?", new Object[]{String.valueOf(petId)});
	}
	
	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public Cursor query(String sql)
	{
		return db.rawQuery(sql, null);
	}
	
	// utility functions
	public String sanitize(String s)
	{
		// Null becomes an empty string, and single and double quotes are removed, so "it's"
		// becomes "its". Callers rely on the result never being null.
		if (s == null)
		{
			return "";
		}
		s = s.replace("'", "");
		s = s.replace("\"", "");
		return s;
	}
	
	/**
	 * Turns day.month.year into year-month-day with day and month padded; for example, parts 5, 3
	 * and a year give year-03-05. Text with fewer than three dot-separated parts is returned
	 * unchanged.
	 */
	String toIsoDate(String s)
	{
		String[] p = s.split("\\.");
		if (p.length>=3)
		{
			String d = "";
			String m = "";
			String y = p[2];
			if (p[1].length()==1)
			{
				m = "0"+p[1];
			}
			else
			{
				m = p[1];
			}
			if (p[0].length()==1)
			{
				d = "0"+p[0];
			}
			else
			{
				d = p[0];
			}
			s = y+"-"+m+"-"+d;
		}
		return s;
	}
	
	/**
	 * Returns the local date as zero-padded year-month-day; the month gets +1 because Calendar
	 * months start at 0.
	 */
	public String todayDate()
	{
		Calendar c = Calendar.getInstance();
		String month = String.valueOf(c.get(Calendar.MONTH)+1);
		if (month.length()<=1)
		{
			month = "0"+month;
		}
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		if (day.length()<=1)
		{
			day = "0"+day;
		}
		return String.valueOf(c.get(Calendar.YEAR))+"-"+month+"-"+day;
	}
	
	public String currentDateTime()
	{
		// Locale.US keeps ASCII digits whatever the device locale.
		Calendar c = Calendar.getInstance();
		// Parts are zero-padded, e.g. 9:05 gives "09:05", so that the text sorts in time order.
		return String.format(Locale.US, "%d-%02d-%02d %02d:%02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}
	
	/**
	 * Strings shorter than 10 characters pass through unchanged. Otherwise the part before the
	 * first space is read as year-month-day, padded, and shown as day.month.year for German or
	 * year-month-day otherwise. Without a '-', that part is returned as it is, and any time part
	 * is always dropped.
	 */
	public String formatDate(String date)
	{
		if (date.length()>=10)
		{
			boolean isGerman = Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.GERMAN.toString());
			String[] parts0 = date.split(" ");
			String[] p = parts0[0].split("-");
			if (p.length>1)
			{
				String d = "";
				String m = "";
				String y = p[0];
				if (p[1].length()==1)
				{
					m = "0"+p[1];
				}
				else
				{
					m = p[1];
				}
				if (p[2].length()==1)
				{
					d = "0"+p[2];
				}
				else
				{
					d = p[2];
				}
				if (isGerman)
				{
					date = d+"."+m+"."+y;
				}
				else
				{
					date = y+"-"+m+"-"+d;
				}
			}
			else
			{
				date = parts0[0];
			}
		}
		return date;
	}
}
