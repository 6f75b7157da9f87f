/*
 * Click listener that keeps the alarm activity it was given and calls its refreshList on every
 * click, whichever view fired.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's refreshList.
 */
class WeckerShowAllListener
    implements android.view.View.OnClickListener
{

    WeckerShowAllListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.refreshList();
    }

    final weckerActivity activity;
}
