/*
 * Opens the editor for the tapped appointment, passing its id to the activity.
 */
package org.torvavia.meinhaustier;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class WeckerItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    WeckerItemClickListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // The appointment is read from the adapter by position. The cast requires listWecker to be
        // backed by an AlarmAdapter, or a ClassCastException follows.
        Appointment appointment = (Appointment)((AlarmAdapter)((ListView)activity.findViewById(R.id.listWecker)).getAdapter()).getItem(position);
        activity.showEditor(appointment.getId());
    }

    final weckerActivity activity;
}
