/*
 * Click listener that does nothing. Setting it on a view still makes that view clickable.
 */
package org.torvavia.meinhaustier;

import android.view.View;

class TagebuchNoOpClickListener
    implements android.view.View.OnClickListener
{

    TagebuchNoOpClickListener(tagebuchActivity tagebuchactivity)
    {
        super();
        activity = tagebuchactivity;
    }

    public void onClick(View view)
    {
    }

    final tagebuchActivity activity;
}
