package org.torvavia.meinhaustier;

import android.widget.Button;
import android.widget.DatePicker;

class WeckerDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    WeckerDateSetListener(weckerActivity wecker)
    {
        super();
        activity = wecker;
    }

    /**
     * j is the picker's zero-based month, hence j + 1. Month and day are zero-padded, so month
     * index 2 and day 5 give "i-03-05" on buttonDate.
     */
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        String s = String.valueOf(i);
        String s1 = String.valueOf(j + 1);
        if(s1.length() == 1)
            s1 = (new StringBuilder("0")).append(s1).toString();
        String s2 = String.valueOf(k);
        if(s2.length() == 1)
            s2 = (new StringBuilder("0")).append(s2).toString();
        ((Button)activity.findViewById(R.id.buttonDate)).setText((new StringBuilder(String.valueOf(s))).append("-").append(s1).append("-").append(s2).toString());
    }

    final weckerActivity activity;
}
