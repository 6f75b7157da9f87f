package org.torvavia.meinhaustier;

import android.view.View;

/**
 * Every click passes the name fixed at construction to the activity's showPage.
 */
class MainNamedClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final String name;

    MainNamedClickListener(MainActivity mainActivity, String str) {
        super();
        this.activity = mainActivity;
        this.name = str;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPage("", this.name);
    }
}
