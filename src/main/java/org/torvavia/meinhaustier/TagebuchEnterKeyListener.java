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

    public boolean onKey(View view, int i, KeyEvent keyevent)
    {
        boolean flag;
        // 0 is KeyEvent.ACTION_DOWN and 66 is KEYCODE_ENTER. Filtering runs once per Enter press.
        // Returning true consumes the key.
        if(keyevent.getAction() == 0 && i == 66)
        {
            activity.filterList();
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    final tagebuchActivity activity;
}
