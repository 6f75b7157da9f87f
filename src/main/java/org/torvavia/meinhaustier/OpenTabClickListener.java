/*
 * Click handler bound to one title at construction; every click passes an empty string and that
 * title to MainActivity.showPage.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class OpenTabClickListener implements View.OnClickListener {
	private final String titel;
	final MainActivity mainActivity;
	
    OpenTabClickListener(MainActivity mainActivity, String titel) {
            this.mainActivity = mainActivity;
            this.titel = titel;
    }
    public void	onClick(View v) {
    	mainActivity.showPage("", this.titel);
    }
}
