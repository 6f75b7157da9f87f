package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's handleActionTwo.
 */
class WeckerActionTwoListener
    implements android.view.View.OnClickListener
{

    WeckerActionTwoListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.handleActionTwo();
    }

    final weckerActivity activity;
}
