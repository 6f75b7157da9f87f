/*
 * Switches to tagebuchActivity and finishes the current screen, so Back does not return to it.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

class WeckerNavigateTagebuchListener
    implements android.view.View.OnClickListener
{

    WeckerNavigateTagebuchListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, tagebuchActivity.class));
        // finish comes after startActivity so the new screen is already launched.
        activity.finish();
    }

    final weckerActivity activity;
}
