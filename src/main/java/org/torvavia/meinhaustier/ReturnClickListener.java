/*
 * Click handler that passes every click on to MainActivity.goBack and keeps no state of its own.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    
    ReturnClickListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
    }
    public void	onClick(View v) {
    	mainActivity.goBack();
    }	
}
