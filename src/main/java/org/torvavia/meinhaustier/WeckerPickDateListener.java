/*
 * Holds the weckerActivity passed in at construction. Each click calls pickDate, and this class
 * keeps no date state of its own.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's pickDate.
 */
class WeckerPickDateListener
    implements android.view.View.OnClickListener
{

    WeckerPickDateListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.pickDate();
    }

    final weckerActivity activity;
}
