/*
 * Holds the tagebuchActivity passed in at construction. Each click calls pickDate, and this class
 * keeps no date state of its own.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's pickDate.
 */
class TagebuchPickDateListener
    implements android.view.View.OnClickListener
{

    TagebuchPickDateListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(View view)
    {
        activity.pickDate();
    }

    final tagebuchActivity activity;
}
