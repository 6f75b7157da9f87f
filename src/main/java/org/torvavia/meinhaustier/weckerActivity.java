/*
 * Reminder screen that switches between an overview list and an editor for appointments held in
 * PetDatabase. onCreate wires the navigation icons and buttons to listener objects that call back
 * into the methods here, then lists the current pet's reminders. showEditor keeps the chosen id in
 * entryId and splits the stored date-time into the date and time buttons. pickDate and pickTime
 * parse those button texts for their dialogs. saveAlarm joins the two texts again, adds seconds,
 * and inserts or updates depending on entryId.
 */
package org.torvavia.meinhaustier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/* Activity für einen Wecker bzw. für Erinnerungen. */
public class weckerActivity extends Activity {
	PetDatabase store = null;
	/**
	 * 0 while a new reminder is edited, otherwise the id of the stored one; saveAlarm relies on
	 * it.
	 */
	int entryId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wecker);
		
		ImageView imgHome = (ImageView) findViewById(R.id.imgHome);
		imgHome.setOnClickListener(new WeckerNavigateMainListener(this));

		ImageView imgDetails = (ImageView) findViewById(R.id.imgDetails);
		imgDetails.setOnClickListener(new WeckerNavigateDetailsListener(this));

		ImageView imgGalerie = (ImageView) findViewById(R.id.imgGalerie);
		imgGalerie.setOnClickListener(new WeckerNavigateGalerieListener(this));

		ImageView imgFinder = (ImageView) findViewById(R.id.imgFinder);
		imgFinder.setOnClickListener(new WeckerNavigateFinderListener(this));

		// Hier als aktives Icon:
		 ImageView imgWecker = (ImageView) findViewById(R.id.imgWecker);
		 // The reminder icon marks this screen, so its click does nothing.
		 imgWecker.setOnClickListener(new WeckerNoOpClickListener(this));
		
		 ImageView imgTagebuch = (ImageView) findViewById(R.id.imgTagebuch);
		 imgTagebuch.setOnClickListener(new WeckerNavigateTagebuchListener(this));

		 Button buttonNew = (Button) findViewById(R.id.buttonNew);
		 buttonNew.setOnClickListener(new WeckerAddAlarmListener(this));
		 
		 Button buttonShowAll = (Button) findViewById(R.id.buttonShowAll);
		 buttonShowAll.setOnClickListener(new WeckerShowAllListener(this));
		 
		 ListView listView = (ListView) findViewById(R.id.listWecker);
		 listView.setClickable(true);
		 listView.setOnItemClickListener(new WeckerItemClickListener(this));
		 
		 Button buttonAbort = (Button) findViewById(R.id.buttonAbort);
		 buttonAbort.setOnClickListener(new WeckerAbortListener(this));
		 
		 Button buttonDelete = (Button) findViewById(R.id.buttonDelete);
		 buttonDelete.setOnClickListener(new WeckerDeleteListener(this));
		
		 Button buttonSave = (Button) findViewById(R.id.buttonSave);
		 buttonSave.setOnClickListener(new WeckerSaveListener(this));
		 
		 Button buttonDate = (Button) findViewById(R.id.buttonDate);
		 buttonDate.setOnClickListener(new WeckerPickDateListener(this));
		 
		 Button buttonTime = (Button) findViewById(R.id.buttonTime);
		 buttonTime.setOnClickListener(new WeckerPickTimeListener(this));		
	        
	     store = new PetDatabase(getApplicationContext());

	     filterList();
	     showOverview();
	}
	
	protected void onDestroy() {
		  store.close();
		  super.onDestroy();
		}
	
	/* Öffnet die InAppBilling-Activity. */
	void openBilling() {
		Intent i = new Intent(this, inappActivity.class);
		startActivity(i);
		finish();
	}
	
	/* Zeigt den Editor für einen neuen (ID 0) oder einen
	 * vorhandenen Termin an. */
	final void showEditor(int id) {
		// For a positive id the stored date-time is split at the space, and the first five
		// characters of the time part are kept, so a time of "08:30:00" shows as "08:30", the form
		// pickTime parses. A new reminder starts with today's date and 10:00.
		String title = getString(R.string.titel);
		
		this.entryId = id;
		String szDate = "";
		String szTime = "";
		if (entryId > 0) {
			Appointment entry = store.getAppointment(entryId);
					
			title = entry.getName();
			String date = entry.getDateTime();
			String teile[] = date.split(" ");
			szDate = teile[0];
			// The stored value must hold a space followed by a time of at least five characters,
			// or this line throws.
			szTime = teile[1].substring(0,5); 
		} else {
			szDate = store.todayDate();
			szTime = "10:00";
		}
		
		EditText txtTitel = (EditText) findViewById(R.id.txtTerminTitel);
		txtTitel.setText(title);
		
		Button buttonDate = (Button) findViewById(R.id.buttonDate);
		buttonDate.setText(szDate);
		
		Button buttonTime = (Button) findViewById(R.id.buttonTime);
		buttonTime.setText(szTime);
	
		LinearLayout containerOverview = (LinearLayout) findViewById(R.id.containerOverview);
		containerOverview.setVisibility(View.GONE);
		
		LinearLayout containerAdd = (LinearLayout) findViewById(R.id.containerAdd);
		containerAdd.setVisibility(View.VISIBLE);
	}
	
	/* Öffnet den Editor für einen neuen Eintrag, kümmert sich
	 * also nicht um einen bereits vorhandenen. */
	final void newAlarm() {
		showEditor(0);
	}
	
	/* Zeigt alle Wecker an, unabhängig davon, welches Haustier
	 * gerade ausgewählt ist. */
	final void refreshList() {
    	// Its adapter replaces the current one; showOverview calls filterList rather than this
    	// method, so the all-pets list lasts only until the overview is shown again.
    	ListView listView = (ListView) findViewById(R.id.listWecker);
    	
    	ArrayList<Appointment> filteredList = store.getAppointments(0);
    	
    	AlarmAdapter adapter = new AlarmAdapter(getApplicationContext(), R.layout.listview_row_wecker, filteredList);
		listView.setAdapter(adapter);
		listView.invalidate();
	}
	
	/* Zeigt die Wecker für das aktuelle Haustier an.
	 * Zu diesem Zweck werden nicht alle Wecker unabhängig
	 * vom Haustier, sondern nur diejenigen für das aktuelle
	 * Haustier abgerufen. */
	private void filterList() {
    	// Used by onCreate and showOverview; the pet id comes from the database's current
    	// selection.
    	ListView listView = (ListView) findViewById(R.id.listWecker);
    	
    	ArrayList<Appointment> filteredList = store.getAppointments(store.getCurrentPetId());
    	
    	AlarmAdapter adapter = new AlarmAdapter(getApplicationContext(), R.layout.listview_row_wecker, filteredList);
		listView.setAdapter(adapter);
		listView.invalidate();
	}
	
	/* Bevor der Wecker gelöscht wird. */
	final void confirmDelete() {
		// Nothing is deleted here: "No" goes to WeckerCancelDialogListener and "Yes" to
		// WeckerConfirmDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.wirklich_loeschen);
		
		builder.setNegativeButton(R.string.nein, new WeckerCancelDialogListener(this));
		builder.setPositiveButton(R.string.ja, new WeckerConfirmDialogListener(this));
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	final void showOverview() {
		// Hides the editor first, then shows the list and reloads only the current pet's
		// reminders.
		LinearLayout containerAdd = (LinearLayout) findViewById(R.id.containerAdd);
		containerAdd.setVisibility(View.GONE);

		LinearLayout containerOverview = (LinearLayout) findViewById(R.id.containerOverview);
		containerOverview.setVisibility(View.VISIBLE);
		
		filterList();
	}
	
	/* Speichert den Wecker: ändert einen vorhandenen (ID > 0)
	 * oder legt einen neuen an. */
	final void saveAlarm() {
		EditText txtTitel = (EditText) findViewById(R.id.txtTerminTitel);
		// An empty title is refused: a dialog asks for one, its back button gets the title field,
		// and nothing is saved.
		if (txtTitel.getText().length() <= 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.titel_eingeben);
			builder.setNegativeButton(R.string.zurueck, new WeckerSelectTextListener(this, txtTitel));			
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			Button buttonDate = (Button) findViewById(R.id.buttonDate);
			Button buttonTime = (Button) findViewById(R.id.buttonTime);
			String szTime = buttonTime.getText().toString();
			// Sekunden anhängen:
			szTime = szTime+":00";
			String szDate = buttonDate.getText().toString();
			// Date and time are joined with one space, so "08:30" becomes "08:30:00" after the
			// date, which is the form showEditor splits again.
			String neueZeit = szDate+" "+szTime;
			// Built with entryId and the currently selected pet; whether it is updated or inserted
			// depends only on entryId being positive.
			Appointment entry = new Appointment(this.entryId, 
					store.getCurrentPetId(), 
					txtTitel.getText().toString(),
					neueZeit, 
					false,
					true);
			
			if (entryId > 0) {
				store.updateAppointment(entry);
			} else {
				store.insertAppointment(entry);
			}
						
			showOverview();
		}
	}
	
	/* Zum Datumsauswahldialog */
	final void pickDate() {
		// The button text must be three dash-separated numbers, year first, or parsing throws;
		// parts "07" and "14" open the dialog on month index 6, day 14.
		WeckerDateSetListener dpListener = new WeckerDateSetListener(this);
		Button buttonDate = (Button) findViewById(R.id.buttonDate);
		String szDate = buttonDate.getText().toString();
		String teile[] = szDate.split("-");
			
		// Monate beginnen im Dialog mit 0 statt mit 1:
		DatePickerDialog dpd = new DatePickerDialog(this, dpListener, Integer.parseInt(teile[0]), Integer.parseInt(teile[1])-1, Integer.parseInt(teile[2]));		
		dpd.show();
	}
	
	/* Zum Zeitauswahldialog: */
	final void pickTime() {
		// The button text must be two colon-separated numbers; "10:00" gives hour 10 and minute 0,
		// and the final true selects the 24-hour view.
		WeckerTimeSetListener dpListener = new WeckerTimeSetListener(this);
		Button buttonTime = (Button) findViewById(R.id.buttonTime);
		String szTime = buttonTime.getText().toString();
		String teile[] = szTime.split(":");
			
		TimePickerDialog dpd = new TimePickerDialog(this, dpListener, Integer.parseInt(teile[0]), Integer.parseInt(teile[1]), true);
		dpd.show();
	}
	
}
