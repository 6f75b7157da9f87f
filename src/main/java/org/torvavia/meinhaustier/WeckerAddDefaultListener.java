package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class WeckerAddDefaultListener
    implements android.content.DialogInterface.OnClickListener
{

    WeckerAddDefaultListener(WeckerDialog b1)
    {
        super();
        owner = b1;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Adds a Pet named after app_name. The editor opens only if addPet returns true, using the
        // store's last inserted id.
        Pet pet = new Pet(0, owner.owner.getString(org.torvavia.meinhaustier.R.string.app_name));
        if(owner.owner.store.addPet(pet))
        {
            int j = owner.owner.store.getLastInsertedId();
            owner.owner.showEditor(j);
        }
    }

    final WeckerDialog owner;
}
