/*
 * Dialog button callback that deletes the diary entry whose id the activity holds in entryId, then
 * shows the overview.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class TagebuchConfirmDeleteListener
    implements android.content.DialogInterface.OnClickListener
{

    TagebuchConfirmDeleteListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // The pressed button index is ignored, so this listener belongs only on the confirming
        // button.
        activity.store.deleteDiaryEntry(activity.entryId);
        activity.showOverview();
    }

    final tagebuchActivity activity;
}
