/*
 * Writes the time chosen in a time picker onto the buttonTime button as two-digit hour and minute.
 */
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

    public void onTimeSet(TimePicker timepicker, int hour, int minute)
    {
        // The picker reports the hour as 0 to 23 whatever its display mode. Example: hour 9 and
        // minute 5 give 09:05, and 14:30 stays 14:30.
        String szHour = String.valueOf(hour);
        if(szHour.length() == 1)
            szHour = "0" + szHour;
        String szMinute = String.valueOf(minute);
        if(szMinute.length() == 1)
            szMinute = "0" + szMinute;
        ((Button)activity.findViewById(R.id.buttonTime)).setText(szHour + ":" + szMinute);
    }

    final weckerActivity activity;
}
