package org.torvavia.meinhaustier;

import android.view.View;

class StartPurchaseClickListener implements View.OnClickListener {
    final detailsActivity detailsActivity;
    
    StartPurchaseClickListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(View v) {
    	detailsActivity.showBirthdayPicker();
    }	
}
