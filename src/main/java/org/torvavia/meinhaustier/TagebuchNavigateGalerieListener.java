/*
 * Switches to galerieActivity. The current screen finishes right after, so Back does not return to
 * it.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

class TagebuchNavigateGalerieListener
    implements android.view.View.OnClickListener
{

    TagebuchNavigateGalerieListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, galerieActivity.class));
        // finish comes after startActivity so the new screen is already launched.
        activity.finish();
    }

    final tagebuchActivity activity;
}
