/*
 * Switches to detailsActivity. The current screen finishes right after, so Back does not return to
 * it.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

class TagebuchNavigateDetailsListener
    implements android.view.View.OnClickListener
{

    TagebuchNavigateDetailsListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, detailsActivity.class));
        // finish comes after startActivity so the new screen is already launched.
        activity.finish();
    }

    final tagebuchActivity activity;
}
