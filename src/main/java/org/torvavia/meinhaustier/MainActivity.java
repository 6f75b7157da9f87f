/*
 * Main pet list screen. onCreate opens the PetDatabase, hands each icon and the list to a listener
 * class, and fills the list. Those listeners call back into refresh, add, selectPet and showPage.
 * The store field is shared with them and is closed in onDestroy.
 */
package org.torvavia.meinhaustier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

/* Start der App: die Liste der Haustiere. */
public class MainActivity extends Activity {
	PetDatabase store = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must be set before refresh below and before any listener fires, since all of them read
		// store.
		store = new PetDatabase(getApplicationContext());

		// Aktives Icon: lädt die Liste neu.
		ImageView imgHome = (ImageView) findViewById(R.id.imgHome);
		imgHome.setOnClickListener(new MainRefreshClickListener(this));

		ImageView imgDetails = (ImageView) findViewById(R.id.imgDetails);
		imgDetails.setOnClickListener(new OpenTabClickListener(this, "details"));

		ImageView imgGalerie = (ImageView) findViewById(R.id.imgGalerie);
		imgGalerie.setOnClickListener(new OpenTabClickListener(this, "galerie"));

		ImageView imgFinder = (ImageView) findViewById(R.id.imgFinder);
		imgFinder.setOnClickListener(new OpenTabClickListener(this, "finder"));

		ImageView imgWecker = (ImageView) findViewById(R.id.imgWecker);
		imgWecker.setOnClickListener(new OpenTabClickListener(this, "wecker"));

		ImageView imgTagebuch = (ImageView) findViewById(R.id.imgTagebuch);
		imgTagebuch.setOnClickListener(new OpenTabClickListener(this, "tagebuch"));

		ImageView imgAdd = (ImageView) findViewById(R.id.imgAdd);
		imgAdd.setClickable(true);
		imgAdd.setOnClickListener(new MainAddClickListener(this));

		ListView listView = (ListView) findViewById(R.id.listHaustiere);
		listView.setClickable(true);
		listView.setOnItemClickListener(new PetItemClickListener(this));

		refresh();
	}

	protected void onDestroy() {
		// Closed before super.onDestroy; nothing may use store after this point.
		store.close();
		super.onDestroy();
	}

	/* Füllt die Liste mit allen Haustieren. */
	final void refresh() {
		ListView listView = (ListView) findViewById(R.id.listHaustiere);
		// A new adapter over a fresh getAllPets result is built on every call, so database changes
		// show after the next refresh.
		listView.setAdapter(new PetListAdapter(getApplicationContext(), R.layout.listview_row_haustier, store.getAllPets()));
		listView.invalidate();
	}

	/* Fragt, ob ein neues Haustier angelegt werden soll. */
	final void add() {
		new AddPetDialog(this).show();
	}

	/* Macht das Haustier zum aktuellen und zeigt seine Details. */
	final void selectPet(int id) {
		// Legt die Zeile an, die setCurrentPetId ändert.
		store.getCurrentPetId();
		store.setCurrentPetId(id);
		showPage("", "details");
	}

	/* Öffnet die Seite name, z. B. "details" für detailsActivity. */
	final void showPage(String category, String name) {
		Intent i = new Intent();
		// For the name "galerie" this yields the package name followed by ".galerieActivity".
		i.setClassName(this, getPackageName() + "." + name + "Activity");
		startActivity(i);
		// Finishing the list means Back from the opened page does not return here.
		finish();
	}

	/* Verlässt die App. */
	final void goBack() {
		finish();
	}
}
