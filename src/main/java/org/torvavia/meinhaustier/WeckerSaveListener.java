/*
 * Click listener that keeps the alarm activity it was given and calls its saveAlarm on every
 * click, whichever view fired.
 */
package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Click handler that only forwards to the activity's saveAlarm.
 */
class WeckerSaveListener
    implements android.view.View.OnClickListener
{

    WeckerSaveListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        activity.saveAlarm();
    }

    final weckerActivity activity;
}
