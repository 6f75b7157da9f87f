/*
 * Dialog button listener that does nothing. Pressing the button still runs the dialog's own
 * handling, such as dismissal.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class TagebuchNoOpDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    TagebuchNoOpDialogListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }

    final tagebuchActivity activity;
}
