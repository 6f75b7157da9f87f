package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's handleActionTwo.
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
        activity.handleActionTwo();
    }

    final tagebuchActivity activity;
}
