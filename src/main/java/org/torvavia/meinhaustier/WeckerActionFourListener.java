package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's pickDate.
 */
class WeckerActionFourListener
    implements android.view.View.OnClickListener
{

    WeckerActionFourListener(weckerActivity wecker)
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
