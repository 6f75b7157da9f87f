/*
 * Stand-in for the maps library's GoogleMap; the map itself is not drawn. With the my-location
 * layer on, getMyLocation gives the device's last known location from Android's LocationManager
 * (null while none is known); moveCamera keeps the update, and getCameraUpdate hands it back.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class GoogleMap {
    private final Context context;
    private boolean myLocationEnabled = false;
    private CameraUpdate cameraUpdate = null;

    GoogleMap(Context context) {
        this.context = context;
    }

    /**
     * Only sets a flag; the library's call throws SecurityException without a location permission,
     * which this stub never checks.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Location getMyLocation() {
        if (!myLocationEnabled) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }
}
