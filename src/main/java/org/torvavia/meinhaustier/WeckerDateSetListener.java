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
     * month is the picker's zero-based month, hence month + 1. Month and day are zero-padded, so
     * month index 2 and day 5 give "year-03-05" on buttonDate.
     */
    public void onDateSet(DatePicker datepicker, int year, int month, int day)
    {
        String szMonth = String.valueOf(month + 1);
        if(szMonth.length() == 1)
            szMonth = "0" + szMonth;
        String szDay = String.valueOf(day);
        if(szDay.length() == 1)
            szDay = "0" + szDay;
        ((Button)activity.findViewById(R.id.buttonDate)).setText(year + "-" + szMonth + "-" + szDay);
    }

    final weckerActivity activity;
}
