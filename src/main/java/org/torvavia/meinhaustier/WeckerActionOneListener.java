package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's showOverview.
 */
class WeckerActionOneListener
    implements android.view.View.OnClickListener
{

    WeckerActionOneListener(weckerActivity wecker)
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
