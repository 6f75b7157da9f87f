/*
 * Key handler for finderActivity's search input. Only an Enter key-down triggers searchLocation;
 * every other key returns false, so the view still handles typing.
 */
package org.torvavia.meinhaustier;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener
    implements android.view.View.OnKeyListener
{

    SearchKeyListener(finderActivity finderactivity)
    {
        super();
        activity = finderactivity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        // The search runs once per Enter press. Returning true consumes the key.
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
        {
            activity.searchLocation();
            return true;
        }
        return false;
    }

    final finderActivity activity;
}
