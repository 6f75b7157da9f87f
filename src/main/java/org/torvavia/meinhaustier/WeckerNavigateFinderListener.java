/*
 * Switches to finderActivity and finishes the current screen, so Back does not return to it.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

class WeckerNavigateFinderListener
    implements android.view.View.OnClickListener
{

    WeckerNavigateFinderListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, finderActivity.class));
        // finish comes after startActivity so the new screen is already launched.
        activity.finish();
    }

    final weckerActivity activity;
}
