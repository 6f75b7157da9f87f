/*
 * Date-picker callback that turns the chosen birthday into a padded year-month-day string, lets
 * the database of detailsActivity format it, and writes the result onto the birthday button.
 */
package org.torvavia.meinhaustier;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

class BirthdayDateListener implements DatePickerDialog.OnDateSetListener {
	final detailsActivity detailsActivity;
	
    BirthdayDateListener(detailsActivity detailsActivity) {
            this.detailsActivity = detailsActivity;
    }
    public void onDateSet(DatePicker view, int year, int month, int day) {
    	String szYear = String.valueOf(year);
	    // DatePicker months start at 0, so 1 is added; with the padding below, month index 2 and
	    // day 5 become "03" and "05".
	    String szMonth = String.valueOf(month+1);
		/* Kurzformen durch Längere ersetzen: */
		if (szMonth.length()==1) {
			szMonth = "0"+szMonth;
		}
		
		String szDay = String.valueOf(day);
		if (szDay.length()==1) {
			szDay = "0"+szDay;
		}
		     	
		Button buttonGeburtstag = (Button) detailsActivity.findViewById(R.id.buttonGeburtstag);
		
		String roh = szYear+"-"+szMonth+"-"+szDay;
		String szDatum = detailsActivity.database.formatDate(roh);
		
		buttonGeburtstag.setText(szDatum);
    }	
}
