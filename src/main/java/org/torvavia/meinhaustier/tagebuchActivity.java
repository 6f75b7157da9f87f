/*
 * Diary screen for the current pet that switches one layout between an overview list and an
 * editor. onCreate wires the navigation icons and buttons to listener objects that call back into
 * the methods here, opens PetDatabase and shows the overview. The field entryId carries the entry
 * chosen in showEditor to saveEntry: 0 means a new entry is inserted, a positive id means that
 * entry is updated. After saving, the screen returns to the overview, which reloads the list from
 * the database.
 */
package org.torvavia.meinhaustier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/* Activity für das Tagebuch. */
public class tagebuchActivity extends Activity {
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write of entries goes through it.
	 */
	PetDatabase store = null;
	/**
	 * Set only by showEditor; saveEntry uses it to choose between update and insert.
	 */
	int entryId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tagebuch);

		ImageView imgHome = (ImageView) findViewById(R.id.imgHome);
		imgHome.setOnClickListener(new TagebuchNavigateMainListener(this));

		ImageView imgDetails = (ImageView) findViewById(R.id.imgDetails);
		imgDetails.setOnClickListener(new TagebuchNavigateDetailsListener(this));

		ImageView imgGalerie = (ImageView) findViewById(R.id.imgGalerie);
		imgGalerie.setOnClickListener(new TagebuchNavigateGalerieListener(this));

		ImageView imgFinder = (ImageView) findViewById(R.id.imgFinder);
		imgFinder.setOnClickListener(new TagebuchNavigateFinderListener(this));

		ImageView imgWecker = (ImageView) findViewById(R.id.imgWecker);
		imgWecker.setOnClickListener(new TagebuchNavigateWeckerListener(this));
		
		// Aktives Icon:
		ImageView imgTagebuch = (ImageView) findViewById(R.id.imgTagebuch);
		// The diary icon marks this screen, so its click does nothing.
		imgTagebuch.setOnClickListener(new TagebuchNoOpClickListener(this));

		ImageView imgAdd = (ImageView) findViewById(R.id.imgAdd);
		imgAdd.setClickable(true);
		imgAdd.setOnClickListener(new TagebuchAddEntryListener(this));
		
		 EditText txtSearch = (EditText) findViewById(R.id.txtSearch); 
		 txtSearch.setOnKeyListener(new TagebuchEnterKeyListener(this));
		 
		 ListView listView = (ListView) findViewById(R.id.listTagebuch);
		 listView.setClickable(true);
		 listView.setOnItemClickListener(new TagebuchItemClickListener(this));		 
		 
		 Button buttonAbort = (Button) findViewById(R.id.buttonAbort);
		 buttonAbort.setOnClickListener(new TagebuchAbortListener(this));
		 
		 Button buttonDelete = (Button) findViewById(R.id.buttonDelete);
		 buttonDelete.setOnClickListener(new TagebuchDeleteListener(this));
		 
		 Button buttonSave = (Button) findViewById(R.id.buttonSave);
		 buttonSave.setOnClickListener(new TagebuchSaveListener(this));	
		 
		 Button buttonDate = (Button) findViewById(R.id.buttonDate);
		 buttonDate.setOnClickListener(new TagebuchPickDateListener(this));		 
	        
	     store = new PetDatabase(getApplicationContext());
	     
	     refreshList();
	     showOverview();
	}
	
	protected void onDestroy() {
		  store.close();
		  super.onDestroy();
		}
	
	void openBilling() {
		Intent i = new Intent(this, inappActivity.class);
		startActivity(i);
		finish();
	}
	
	/**
	 * Fills the editor and swaps it in for the overview. For a positive id, the title, notes and
	 * date come from the stored entry. For 0, the fields get the placeholder strings from
	 * resources and today's date from the database.
	 */
	void showEditor(int id) {
		String title = getString(R.string.titel);
		String text = getString(R.string.beschreibung);
		
		this.entryId = id;
		String szDate = "";
		if (entryId > 0) {
			DiaryEntry entry = store.getDiaryEntry(entryId);
					
			title = entry.title;
			text = entry.notes;
			szDate = entry.dateTime;
		} else {
			szDate = store.todayDate();
		}
		
		EditText txtTitel = (EditText) findViewById(R.id.txtEintragTitel);
		txtTitel.setText(title);
		
		EditText txtText = (EditText) findViewById(R.id.txtEintragBeschreibung);
		txtText.setText(text);
		
		Button buttonDate = (Button) findViewById(R.id.buttonDate);
		buttonDate.setText(szDate);		
	
		LinearLayout containerOverview = (LinearLayout) findViewById(R.id.containerOverview);
		containerOverview.setVisibility(View.GONE);
		
		LinearLayout containerAdd = (LinearLayout) findViewById(R.id.containerAdd);
		containerAdd.setVisibility(View.VISIBLE);
	}
	
	/* Zum Datumsauswahldialog */
	void pickDate() {
		// The button text must hold three dash-separated numbers, year first, or parsing throws;
		// for the parts "07" and "14" the dialog gets month index 6 and day 14, because the dialog
		// counts months from 0.
		TagebuchDateSetListener dpListener = new TagebuchDateSetListener(this);
		Button buttonDate = (Button) findViewById(R.id.buttonDate);
		String szDate = buttonDate.getText().toString();   	
		String teile[] = szDate.split("-");
		int day = Integer.parseInt(teile[2]);
		int month = Integer.parseInt(teile[1])-1;
		int year = Integer.parseInt(teile[0]);
		DatePickerDialog dpd = new DatePickerDialog(this, dpListener, year, month, day);
		dpd.show();
	}
	
	private void refreshList() {
    	// The empty filter string lists every entry of the current pet, ignoring the search box.
    	ListView listView = (ListView) findViewById(R.id.listTagebuch);
    	
    	ArrayList<DiaryEntry> filteredList = store.getDiaryEntries(store.getCurrentPetId(), "");
    	DiaryEntryAdapter adapter = new DiaryEntryAdapter(getApplicationContext(), R.layout.listview_row_tagebuch, filteredList);
		listView.setAdapter(adapter);
		listView.invalidate();
	}
	
	/* Liest anhand des Textfelds
	 * und des aktuellen Haustiers die Einträge. */
	final void filterList() {
		// Like refreshList, but the search box text is the filter; a new adapter replaces the old
		// one on every call.
		EditText txtSearch = (EditText) findViewById(R.id.txtSearch);
    	ListView listView = (ListView) findViewById(R.id.listTagebuch);
    	
    	ArrayList<DiaryEntry> filteredList = store.getDiaryEntries(store.getCurrentPetId(), txtSearch.getText().toString());
    	DiaryEntryAdapter adapter = new DiaryEntryAdapter(getApplicationContext(), R.layout.listview_row_tagebuch, filteredList);
		listView.setAdapter(adapter);
		listView.invalidate();
	}
	
	/* Legt einen neuen Eintrag an. */
	void newEntry() {
		showEditor(0);
	}
	
	/* Bevor der Eintrag wirklich gelöscht wird: */
	final void confirmDelete() {
		// Nothing is deleted here: "No" only closes the dialog and "Yes" hands over to
		// TagebuchConfirmDeleteListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.wirklich_loeschen);
		
		builder.setNegativeButton(R.string.nein, new TagebuchNoOpDialogListener(this));
		builder.setPositiveButton(R.string.ja, new TagebuchConfirmDeleteListener(this));
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	void showOverview() {
		// Hides the editor, shows the list and reloads it so a saved entry appears at once; the
		// search filter is not applied again.
		LinearLayout containerOverview = (LinearLayout) findViewById(R.id.containerOverview);
		containerOverview.setVisibility(View.VISIBLE);
		
		LinearLayout containerAdd = (LinearLayout) findViewById(R.id.containerAdd);
		containerAdd.setVisibility(View.GONE);
		
		refreshList();
	}
	
	/* Speichert den Eintrag: ändert einen vorhandenen (ID > 0)
	 * oder legt einen neuen an. */
	void saveEntry() {
		EditText txtTitel = (EditText) findViewById(R.id.txtEintragTitel);
		// An empty title is refused: a dialog asks for one, its back button gets the title field,
		// and nothing is saved.
		if (txtTitel.getText().length() <= 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.titel_eingeben);
			builder.setNegativeButton(R.string.zurueck, new TagebuchSelectTextListener(this, txtTitel));			
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			EditText txtText = (EditText) findViewById(R.id.txtEintragBeschreibung);
			Button buttonDate = (Button) findViewById(R.id.buttonDate);
			// The date comes from the button text, which showEditor or the date dialog set in
			// year-month-day form.
			String szDate = buttonDate.getText().toString();
			
			// Built with entryId and the pet currently selected in the database; entryId alone
			// decides below whether it is updated or inserted.
			DiaryEntry entry = new DiaryEntry(entryId, 
					store.getCurrentPetId(),
					0,
					txtTitel.getText().toString(),
					txtText.getText().toString(),
					szDate, 
					null);
			if (entryId > 0) {
				store.updateDiaryEntry(entry);
			} else {
				store.insertDiaryEntry(entry);
			}
			showOverview();
		}
	}
}
