/*
 * Negative button of AddPetDialog. An AlertDialog button closes the dialog by itself, so nothing
 * else has to happen here.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

/**
 * Empty handler: the dialog button triggers no action here.
 */
class AddPetNoOpListener
    implements android.content.DialogInterface.OnClickListener
{

    AddPetNoOpListener(AddPetDialog dialog)
    {
        super();
        owner = dialog;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }

    final AddPetDialog owner;
}
