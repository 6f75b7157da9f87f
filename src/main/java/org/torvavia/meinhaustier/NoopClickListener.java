/*
 * Click handler with an empty body; attaching it gives a view a click action that changes nothing.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final detailsActivity detailsActivity;
    
    NoopClickListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void	onClick(View v) {
    	// Keine Aktion notwendig
    }
}
