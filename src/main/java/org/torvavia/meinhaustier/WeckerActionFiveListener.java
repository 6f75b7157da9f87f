package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's handleActionFive.
 */
class WeckerActionFiveListener
    implements android.view.View.OnClickListener
{

    WeckerActionFiveListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.handleActionFive();
    }

    final weckerActivity activity;
}
