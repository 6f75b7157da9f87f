package org.torvavia.meinhaustier;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Displays Google Maps and allows searching for places like pet shops, vets etc.;
 * the search is opened in a maps app.
 */

public class finderActivity extends FragmentActivity {
    /**
     * Stays null until setupMap obtains it from the fragment, and remains null if the fragment
     * yields no map.
     */
    private GoogleMap map;
    // database reference:
    private PetDatabase database = null;

    // search for the entered place near the current location
    final void searchLocation() {
        EditText ePlace= (EditText) findViewById(R.id.txtSuchen);
        // Spaces become '+' for the query, so "pet shop" becomes "pet+shop". Other characters go
        // into the URI as typed.
        String place= ePlace.getText().toString().replace(' ','+');
        // Any exception, such as a null map or no app for the geo URI, ends the search with an
        // error message.
        try {
            // Used when no current location is known, giving "geo:0,0?q=...".
            String myloc = "0,0";
            if (map.getMyLocation() != null) {
                LatLng latLng = new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude());
                myloc = String.valueOf(latLng.latitude) + "," + String.valueOf(latLng.longitude);
            }
            // Builds geo:latitude,longitude?q=place and opens it with whatever app handles
            // ACTION_VIEW for it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + myloc + "?q=" + place)));
        } catch (Exception e) {
            Toast.makeText(this, R.string.unbekannter_fehler, Toast.LENGTH_LONG).show();
        }
    }

    private void setupMap() {
        // Runs only once; later calls keep the existing map.
        if (map == null) {
            // get a reference to the map fragment:
            map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            // When the fragment returns no map, neither the centering nor the message happens.
            if (map != null) {
                map.setMyLocationEnabled(true);
                // center the map around the current gps location:
                if (map.getMyLocation() != null) {
                    // get the current location:
                    LatLng latLng = new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude());
                    // move to the current gps location and zoom in:
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0F));
                } else {
                    // if we cannot center around current location, display a message:
                    AlertDialog.Builder b = new AlertDialog.Builder(this);
                    // The message can be closed only with its cancel button.
                    b.setCancelable(false);
                    b.setMessage(R.string.ortung_nicht_aktiv);
                    b.setNegativeButton(R.string.abbrechen, new LocationDialogCancelListener(this));
                    b.create().show();
                }
            }
        }
    }

    /**
     * called when activity window is build
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls and setupMap, which looks up the map fragment in
        // this layout.
        setContentView(R.layout.activity_finder);
        // set listener for clicks on the bottom bar buttons:

        ImageView iconHome = (ImageView) findViewById(R.id.imgHome);
        iconHome.setOnClickListener(new FinderHomeClickListener(this));
        ImageView iconDetails = (ImageView) findViewById(R.id.imgDetails);
        iconDetails.setOnClickListener(new FinderDetailsClickListener(this));
        ImageView iconGalerie = (ImageView) findViewById(R.id.imgGalerie);
        iconGalerie.setOnClickListener(new FinderGalleryClickListener(this));
        ImageView iconFinder = (ImageView) findViewById(R.id.imgFinder);
        iconFinder.setOnClickListener(new FinderFinderClickListener(this));
        ImageView iconAlarm = (ImageView) findViewById(R.id.imgWecker);
        iconAlarm.setOnClickListener(new FinderAlarmClickListener(this));
        ImageView iconDiary = (ImageView) findViewById(R.id.imgTagebuch);
        iconDiary.setOnClickListener(new FinderDiaryClickListener(this));

        // open database connection
        database = new PetDatabase(getApplicationContext());
        // set listener for the searchfield:
        EditText ePlace= (EditText) findViewById(R.id.txtSuchen);
        ePlace.setOnKeyListener(new SearchKeyListener(this));
        // center map on gps position:
        setupMap();
    }

    @Override
    protected void onDestroy() {
        // The database is created in onCreate and closed here before super.onDestroy.
        database.close(); // close database connection
        super.onDestroy();
    }

}
