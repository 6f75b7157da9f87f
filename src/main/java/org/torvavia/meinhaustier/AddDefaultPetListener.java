/*
 * Yes-button handler of AddPetDialog. It reaches MainActivity through owner.owner to use that
 * activity's store and selectPet.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;

class AddDefaultPetListener
    implements android.content.DialogInterface.OnClickListener
{

    AddDefaultPetListener(AddPetDialog dialog)
    {
        super();
        owner = dialog;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // Adds a Pet named after app_name. Its details open only if insertPet returns true, using the
        // newest pet id.
        Pet pet = new Pet(0, owner.owner.getString(R.string.app_name));
        if(owner.owner.store.insertPet(pet))
        {
            int petId = owner.owner.store.latestPetId();
            owner.owner.selectPet(petId);
        }
    }

    /**
     * Set once by the constructor. owner.owner is the MainActivity that was passed to
     * AddPetDialog.
     */
    final AddPetDialog owner;
}
