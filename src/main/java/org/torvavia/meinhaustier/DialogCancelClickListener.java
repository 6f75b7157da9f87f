/*
 * Click handler that cancels the dialog passed to its constructor; onClick ignores the clicked
 * view and never uses the stored activity.
 */
package org.torvavia.meinhaustier;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dlg;

    DialogCancelClickListener(MainActivity mainActivity, Dialog dialog) {
        super();
        this.activity = mainActivity;
        this.dlg = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dlg.cancel();
    }
}
