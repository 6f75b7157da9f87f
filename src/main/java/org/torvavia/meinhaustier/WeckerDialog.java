package org.torvavia.meinhaustier;

import android.app.AlertDialog;

/**
 * Asks whether a new pet is to be added; yes adds it, no does nothing.
 */
class WeckerDialog
{
    WeckerDialog(MainActivity mainactivity)
    {
        super();
        owner = mainactivity;
    }

    void show()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setMessage(R.string.haustier_hinzufuegen);
        builder.setNegativeButton(R.string.nein, new WeckerDialogNoOpListener(this));
        builder.setPositiveButton(R.string.ja, new WeckerAddDefaultListener(this));
        builder.create().show();
    }

    final MainActivity owner;
}
