/*
 * Holds the weckerActivity passed in at construction. Each click calls pickTime, and this class
 * keeps no time state of its own.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's pickTime.
 */
class WeckerPickTimeListener
    implements android.view.View.OnClickListener
{

    WeckerPickTimeListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.pickTime();
    }

    final weckerActivity activity;
}
