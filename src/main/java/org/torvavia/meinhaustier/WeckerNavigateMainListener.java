/*
 * Switches to MainActivity and finishes the current screen, so Back does not return to it.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

class WeckerNavigateMainListener
    implements android.view.View.OnClickListener
{

    WeckerNavigateMainListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish follows startActivity so the new screen is already launched.
        activity.finish();
    }

    final weckerActivity activity;
}
