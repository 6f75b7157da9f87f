package org.torvavia.meinhaustier;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
	final detailsActivity detailsActivity;
	
    BuyClickListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(View v) {
		detailsActivity.showPhotoOptions();
    }	
}
