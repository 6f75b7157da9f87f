package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class AddDefaultPetListener
    implements android.content.DialogInterface.OnClickListener
{

    AddDefaultPetListener(AddPetDialog b1)
    {
        super();
        owner = b1;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Adds a Pet named after app_name. Its details open only if insertPet returns true, using the
        // newest pet id.
        Pet pet = new Pet(0, owner.owner.getString(org.torvavia.meinhaustier.R.string.app_name));
        if(owner.owner.store.insertPet(pet))
        {
            int j = owner.owner.store.latestPetId();
            owner.owner.selectPet(j);
        }
    }

    final AddPetDialog owner;
}
