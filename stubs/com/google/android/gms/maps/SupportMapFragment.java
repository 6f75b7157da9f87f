/*
 * Stand-in for the maps library's SupportMapFragment: a support-v4 Fragment whose view is a plain
 * placeholder in place of the map, and whose getMap hands out its GoogleMap.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView placeholder = new TextView(getActivity());
        placeholder.setBackgroundColor(Color.rgb(165, 214, 167));
        placeholder.setTextColor(Color.BLACK);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText("Map");
        return placeholder;
    }

    public GoogleMap getMap() {
        if (map == null && getActivity() != null) {
            map = new GoogleMap(getActivity());
        }
        return map;
    }
}
