/*
 * Handles the add-entry click. Unless the store reports activation, a list holding three or more
 * entries opens billing instead of a new entry.
 */
package org.torvavia.meinhaustier;

import android.view.View;
import android.widget.ListView;

class TagebuchAddEntryListener
    implements android.view.View.OnClickListener
{

    TagebuchAddEntryListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(View view)
    {
        // Example: with two rows, 2 is not above 2, so newEntry runs; with three rows, billing
        // opens.
        if(!activity.store.isActivated() && ((ListView)activity.findViewById(R.id.listTagebuch)).getAdapter().getCount() > 2)
            activity.openBilling();
        else
            activity.newEntry();
    }

    final tagebuchActivity activity;
}
