/*
 * Holds the weckerActivity passed in at construction. On each click of its view, it calls that
 * activity's showOverview without arguments.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's showOverview.
 */
class WeckerAbortListener
    implements android.view.View.OnClickListener
{

    WeckerAbortListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.showOverview();
    }

    final weckerActivity activity;
}
