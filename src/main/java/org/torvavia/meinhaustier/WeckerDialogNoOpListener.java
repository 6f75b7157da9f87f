package org.torvavia.meinhaustier;

import android.content.DialogInterface;

/**
 * Empty handler: the dialog button triggers no action here.
 */
class WeckerDialogNoOpListener
    implements android.content.DialogInterface.OnClickListener
{

    WeckerDialogNoOpListener(WeckerDialog b1)
    {
        super();
        owner = b1;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final WeckerDialog owner;
}
