/*
 * Dialog button listener that does nothing. Pressing the button still runs the dialog's own
 * handling, such as dismissal.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class WeckerCancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    WeckerCancelDialogListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }

    final weckerActivity activity;
}
