/*
 * Holds the weckerActivity passed in at construction. Each click calls confirmDelete, so the
 * deletion flow stays in that activity.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's confirmDelete.
 */
class WeckerDeleteListener
    implements android.view.View.OnClickListener
{

    WeckerDeleteListener(weckerActivity wecker)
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
