/*
 * Click handler holding one title; each click calls MainActivity.showPage with an empty first
 * argument and that title.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class OpenPageClickListener implements View.OnClickListener {
	private final String title;
	final MainActivity mainActivity;
	
    OpenPageClickListener(MainActivity mainActivity, String titel) {
            this.mainActivity = mainActivity;
            this.title = titel;
    }
    public void	onClick(View v) {
    	mainActivity.showPage("", this.title);
    }	
}
