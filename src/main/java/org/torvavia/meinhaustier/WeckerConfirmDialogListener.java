/*
 * Dialog button callback that deletes the appointment whose id the activity holds in entryId, then
 * shows the overview.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class WeckerConfirmDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    WeckerConfirmDialogListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // The pressed button index is ignored, so this listener belongs only on the confirming
        // button.
        activity.store.deleteAppointment(activity.entryId);
        activity.showOverview();
    }

    final weckerActivity activity;
}
