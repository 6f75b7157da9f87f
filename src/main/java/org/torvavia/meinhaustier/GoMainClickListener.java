/*
 * Click handler that opens MainActivity and finishes detailsActivity, so the details screen does
 * not stay beneath the main screen on the back stack.
 */
package org.torvavia.meinhaustier;

import android.content.Intent;
import android.view.View;

class GoMainClickListener implements View.OnClickListener {
    final detailsActivity detailsActivity;
    
    GoMainClickListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(View v) {
    	Intent intent = new Intent(detailsActivity, MainActivity.class);
    	detailsActivity.startActivity(intent);
    	detailsActivity.finish();
    }
}
