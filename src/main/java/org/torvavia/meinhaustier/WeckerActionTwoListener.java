package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's confirmDelete.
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
        activity.confirmDelete();
    }

    final weckerActivity activity;
}
