/*
 * Opens the editor for the tapped diary entry, passing its id to the activity.
 */
package org.torvavia.meinhaustier;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class TagebuchItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    TagebuchItemClickListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // The entry is read from the adapter by position. The cast requires listTagebuch to be
        // backed by a DiaryEntryAdapter, or a ClassCastException follows.
        DiaryEntry diaryentry = (DiaryEntry)((DiaryEntryAdapter)((ListView)activity.findViewById(R.id.listTagebuch)).getAdapter()).getItem(position);
        activity.showEditor(diaryentry.id);
    }

    final tagebuchActivity activity;
}
