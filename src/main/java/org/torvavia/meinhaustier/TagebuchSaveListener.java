/*
 * Holds the tagebuchActivity passed in at construction. Each click calls saveEntry, and the
 * listener itself keeps no entry data.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's saveEntry.
 */
class TagebuchSaveListener
    implements android.view.View.OnClickListener
{

    TagebuchSaveListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(View view)
    {
        activity.saveEntry();
    }

    final tagebuchActivity activity;
}
