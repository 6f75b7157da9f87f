/*
 * Holds the tagebuchActivity passed in at construction. Each click calls confirmDelete, so the
 * deletion flow stays in that activity.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's confirmDelete.
 */
class TagebuchDeleteListener
    implements android.view.View.OnClickListener
{

    TagebuchDeleteListener(tagebuchActivity tagebuchactivity)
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
