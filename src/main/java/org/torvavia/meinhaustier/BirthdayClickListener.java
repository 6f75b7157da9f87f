/*
 * Forwards each tap on its view to detailsActivity's showBirthdayPicker and keeps no state besides
 * that activity.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class BirthdayClickListener implements View.OnClickListener {
    final detailsActivity detailsActivity;
    
    BirthdayClickListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(View v) {
    	detailsActivity.showBirthdayPicker();
    }	
}
