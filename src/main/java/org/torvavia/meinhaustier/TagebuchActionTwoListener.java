package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's confirmDelete.
 */
class TagebuchActionTwoListener
    implements android.view.View.OnClickListener
{

    TagebuchActionTwoListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(View view)
    {
        activity.confirmDelete();
    }

    final tagebuchActivity activity;
}
