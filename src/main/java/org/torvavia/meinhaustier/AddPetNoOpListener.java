package org.torvavia.meinhaustier;

import android.content.DialogInterface;

/**
 * Empty handler: the dialog button triggers no action here.
 */
class AddPetNoOpListener
    implements android.content.DialogInterface.OnClickListener
{

    AddPetNoOpListener(AddPetDialog b1)
    {
        super();
        owner = b1;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final AddPetDialog owner;
}
