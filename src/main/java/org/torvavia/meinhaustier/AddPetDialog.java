/*
 * Builds and shows a yes/no AlertDialog on MainActivity. Both button listeners get this dialog
 * object, and the yes handler reaches the activity through its owner field.
 */
package org.torvavia.meinhaustier;

import android.app.AlertDialog;

/**
 * Asks whether a new pet is to be added; yes adds it, no does nothing.
 */
class AddPetDialog
{
    AddPetDialog(MainActivity mainactivity)
    {
        super();
        owner = mainactivity;
    }

    void show()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setMessage(R.string.haustier_hinzufuegen);
        builder.setNegativeButton(R.string.nein, new AddPetNoOpListener(this));
        builder.setPositiveButton(R.string.ja, new AddDefaultPetListener(this));
        builder.create().show();
    }

    final MainActivity owner;
}
