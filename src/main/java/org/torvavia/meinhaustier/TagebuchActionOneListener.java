package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's showOverview.
 */
class TagebuchActionOneListener
    implements android.view.View.OnClickListener
{

    TagebuchActionOneListener(tagebuchActivity tagebuchactivity)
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
