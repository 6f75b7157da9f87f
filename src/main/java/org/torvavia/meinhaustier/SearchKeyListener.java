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

    public boolean onKey(View view, int i, KeyEvent keyevent)
    {
        boolean flag;
        // 0 is KeyEvent.ACTION_DOWN and 66 is KEYCODE_ENTER. The search runs once per Enter press.
        // Returning true consumes the key.
        if(keyevent.getAction() == 0 && i == 66)
        {
            activity.searchLocation();
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    final finderActivity activity;
}
