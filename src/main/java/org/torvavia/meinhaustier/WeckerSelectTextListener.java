/*
 * Dialog button callback that marks the given text field as selected when pressed.
 */
package org.torvavia.meinhaustier;

import android.content.DialogInterface;
import android.widget.EditText;

class WeckerSelectTextListener
    implements android.content.DialogInterface.OnClickListener
{

    WeckerSelectTextListener(weckerActivity wecker, EditText edittext)
    {
        super();
        activity = wecker;
        textField = edittext;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // setSelected changes only the view's selected state; it neither focuses the field nor
        // highlights its text.
        textField.setSelected(true);
    }

    final weckerActivity activity;
    private final EditText textField;
}
