/*
 * Binds each DiaryEntry in the backing list to a row inflated from listview_row_tagebuch, putting
 * its title in txtTitel and its dateTime string in txtDatum.
 */
package org.torvavia.meinhaustier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DiaryEntryAdapter extends ArrayAdapter {

    private ArrayList items;

    public DiaryEntryAdapter(Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row is reused as is, and a new row is inflated only when none is supplied;
        // either way both text views are overwritten below.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.listview_row_tagebuch, null);
        }
        // The list is raw, so each element is cast; a non-DiaryEntry element throws
        // ClassCastException.
        DiaryEntry o = (DiaryEntry) items.get(position);
        if (o != null) {
            // The tag holds the entry id, so a caller that has only the row view can read which
            // entry it shows.
            v.setTag(o.id);

            TextView tt = (TextView) v.findViewById(R.id.txtTitel);
            tt.setText(o.title);
            TextView bt = (TextView) v.findViewById(R.id.txtDatum);
            bt.setText(o.dateTime);
        }
        return v;
    }
}
