package org.torvavia.meinhaustier;

import android.widget.Button;
import android.widget.TimePicker;

class WeckerTimeSetListener
    implements android.app.TimePickerDialog.OnTimeSetListener
{

    WeckerTimeSetListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    /**
     * Hour and minute are zero-padded to two digits, so 9 and 5 show as "09:05" on buttonTime.
     */
    public void onTimeSet(TimePicker timepicker, int i, int j)
    {
        String s = String.valueOf(i);
        if(s.length() == 1)
            s = (new StringBuilder("0")).append(s).toString();
        String s1 = String.valueOf(j);
        if(s1.length() == 1)
            s1 = (new StringBuilder("0")).append(s1).toString();
        ((Button)activity.findViewById(R.id.buttonTime)).setText((new StringBuilder(String.valueOf(s))).append(":").append(s1).toString());
    }

    final weckerActivity activity;
}
