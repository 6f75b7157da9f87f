/*
 * Drives the finder screen with and without a last known GPS location. It checks where the map
 * camera starts, the dialog shown when no location is available, and the geo: view intent that the
 * search field starts. search types text and sends Enter, then requires exactly one started intent
 * with ACTION_VIEW.
 */
package org.torvavia.meinhaustier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FinderActivityTest {

    private static Intent search(finderActivity a, String text) {
        EditText field = a.findViewById(R.id.txtSuchen);
        field.setText(text);
        // A full Enter press, down and up, is sent so the search fires whichever key action the
        // field handles. The next check proves it does not fire twice.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent started = shadowOf(a).getNextStartedActivity();
        // Drawing the queue a second time must return null; a second search intent would mean one
        // press started two searches.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started;
    }

    @Test
    public void knownLocationCentersMapAndSearchesNearIt() {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5);
        here.setLongitude(13.25);
        // The location must be known before the activity is built, because the camera is placed
        // during setup.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        finderActivity a = Robolectric.buildActivity(finderActivity.class).setup().get();
        CameraUpdate cam = ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMap().getCameraUpdate();
        assertEquals(52.5, cam.target.latitude, 1e-9);
        assertEquals(13.25, cam.target.longitude, 1e-9);
        // The camera must target the exact stored coordinates at zoom 12.
        assertEquals(12f, cam.zoom, 0f);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The geo uri puts latitude,longitude before the query, and the space in "pet shop" is
        // encoded as "+".
        assertEquals("geo:52.5,13.25?q=pet+shop", search(a, "pet shop").getDataString());
    }

    @Test
    public void unknownLocationShowsMessageAndSearchesFromZero() {
        finderActivity a = Robolectric.buildActivity(finderActivity.class).setup().get();
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.ortung_nicht_aktiv), shadowOf(dlg).getMessage().toString());
        // The dialog cannot be cancelled, so the negative button is the way to close it. The idle
        // lets that dismissal run before isShowing is checked.
        assertFalse(shadowOf(dlg).isCancelable());
        dlg.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dlg.isShowing());
        // Search still works without a location and falls back to 0,0 as the point to search
        // around.
        assertEquals("geo:0,0?q=vet", search(a, "vet").getDataString());
    }
}
