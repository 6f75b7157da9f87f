/*
 * Builds the rows of the pet list from the given ArrayList, which is kept in items and read by
 * position in getView. A row view is reused when Android passes one in and is inflated otherwise.
 * Every filled row gets its pet's id as tag, plus its photo, name and birth date.
 */
package org.torvavia.meinhaustier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter that shows each Pet's photo, name and birth date in a listview_row_haustier row.
 */
public class PetListAdapter extends ArrayAdapter {

    private ArrayList items;

    public PetListAdapter(Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout params of the row's XML root are not applied.
            v = vi.inflate(R.layout.listview_row_haustier, null);
        }
        Pet o = (Pet) items.get(position);
        if (o != null) {
            // Boxed to an Integer, so a handler holding the row view can read the pet id back.
            v.setTag(o.id);
            ImageView img = (ImageView) v.findViewById(R.id.imgFoto);
            // A recycled row must not keep the photo of another pet.
            img.setImageDrawable(o.photo != null ? ImageUtils.decodeDrawable(o.photo, getContext().getResources()) : null);
            TextView tt = (TextView) v.findViewById(R.id.txtTitel);
            tt.setText(o.name);
            TextView bt = (TextView) v.findViewById(R.id.txtDatum);
            bt.setText(o.birthDate);
        }
        return v;
    }
}
