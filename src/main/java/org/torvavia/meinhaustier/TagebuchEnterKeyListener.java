/*
 * Key listener that starts the activity's list filtering when Enter is pressed.
 */
package org.torvavia.meinhaustier;

import android.view.KeyEvent;
import android.view.View;

class TagebuchEnterKeyListener
    implements android.view.View.OnKeyListener
{

    TagebuchEnterKeyListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        // Filtering runs once per Enter press. Returning true consumes the key.
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
        {
            activity.filterList();
            return true;
        }
        // Every other key, and the Enter release, returns false so the view handles it normally.
        return false;
    }

    final tagebuchActivity activity;
}
