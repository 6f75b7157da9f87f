/*
 * Holds the tagebuchActivity passed in at construction. On each click of its view, it calls that
 * activity's showOverview without arguments.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's showOverview.
 */
class TagebuchAbortListener
    implements android.view.View.OnClickListener
{

    TagebuchAbortListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(View view)
    {
        activity.showOverview();
    }

    final tagebuchActivity activity;
}
