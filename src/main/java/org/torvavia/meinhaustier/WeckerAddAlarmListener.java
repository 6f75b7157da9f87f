/*
 * Handles the add-alarm click. Unless the store reports activation, a list holding three or more
 * alarms opens billing instead of a new alarm.
 */
package org.torvavia.meinhaustier;

import android.view.View;
import android.widget.ListView;

class WeckerAddAlarmListener
    implements android.view.View.OnClickListener
{

    WeckerAddAlarmListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
        // Example: with two rows, 2 is not above 2, so newAlarm runs; with three, billing opens.
        if(!activity.store.isActivated() && ((ListView)activity.findViewById(R.id.listWecker)).getAdapter().getCount() > 2)
            activity.openBilling();
        else
            activity.newAlarm();
    }

    final weckerActivity activity;
}
