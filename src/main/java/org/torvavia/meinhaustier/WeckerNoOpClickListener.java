/*
 * Click listener that does nothing. Setting it still makes the view clickable.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class WeckerNoOpClickListener
    implements android.view.View.OnClickListener
{

    WeckerNoOpClickListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    public void onClick(View view)
    {
    }

    final weckerActivity activity;
}
