/*
 * Item-click handler for the pet list: it fetches the clicked row's Pet by position from the
 * adapter of the listHaustiere view, which must be a PetListAdapter, and passes that pet's id to
 * selectPet.
 */
package org.torvavia.meinhaustier;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class PetItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    PetItemClickListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        Pet pet = (Pet) ((PetListAdapter) ((ListView) this.activity.findViewById(R.id.listHaustiere)).getAdapter()).getItem(position);
        this.activity.selectPet(pet.id);
    }
}
