/*
 * Holds one pet appointment and derives two views of its stored "year-month-day hour:minute" text.
 * One is a zero-padded display string in German or year-first order. The other is the time left
 * until the appointment, or elapsed since it, split into years, months, weeks, days, hours and
 * minutes. The constructor runs both steps once, so the public counters are a snapshot that only a
 * new computeRemaining call refreshes.
 */
package org.torvavia.meinhaustier;

import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class Appointment
{
	
	int id = 0;
	String name = "";
	String dateTime = "";
	private String displayDateTime = "";
	
	public int days = 0;
	public int years = 0;
	public int months = 0;
	public int weeks = 0;
	public int hours = 0;
	public int minutes = 0;
	
	private boolean isCompleted = false;
	private boolean isUpcoming = true;
	
	int petId = 0;
	
	/**
	 * Both derived steps split the text at a space, then at '-' and ':'. Text without a time part
	 * throws ArrayIndexOutOfBoundsException here.
	 */
	public Appointment(int _id, int _petId, String _name, String _dateTime, boolean _isCompleted, boolean _isUpcoming)
	{
		id = _id;
		petId = _petId;
		name = _name;
		dateTime = _dateTime;
		isCompleted = _isCompleted;
		isUpcoming = _isUpcoming;
		formatDisplayDateTime();
		computeRemaining();
	}
	
	public int getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getDateTime()
	{
		return dateTime;
	}
	
	public String getDisplayDateTime()
	{
		return displayDateTime;
	}
	
	private void setPeriod(Period p)
	{
		years = p.getYears();
		months = p.getMonths();
		weeks = p.getWeeks();
		days = p.getDays();
		hours = p.getHours();
		minutes = p.getMinutes();
	}
	
	private void clearPeriod()
	{
		years = 0;
		months = 0;
		weeks = 0;
		days = 0;
		hours = 0;
		minutes = 0;
	}
	
	/**
	 * An upcoming appointment already in the past zeroes every counter; otherwise the period runs
	 * from now to the target. A non-upcoming one measures from the target to now. Example: a
	 * target one day and three hours ahead gives days=1, hours=3 and the rest 0.
	 */
	public void computeRemaining()
	{
		Calendar c = Calendar.getInstance();
		String[] p0 = dateTime.split(" ");
		String[] pDate = p0[0].split("-");
		String[] pTime = p0[1].split(":");
		// Calendar months start at 0, hence the -1; seconds are fixed at 0.
		c.set(Integer.parseInt(pDate[0]), Integer.parseInt(pDate[1])-1, Integer.parseInt(pDate[2]), Integer.parseInt(pTime[0]), Integer.parseInt(pTime[1]), 0);
		Calendar c2 = Calendar.getInstance();
		if (isUpcoming)
		{
			if (c2.after(c))
			{
				clearPeriod();
			}
			else
			{
				setPeriod(new Period(new DateTime(c2),new DateTime(c),PeriodType.standard()));
			}
		}
		else
		{
			setPeriod(new Period(new DateTime(c),new DateTime(c2),PeriodType.standard()));
		}
	}

	public void formatDisplayDateTime()
	{
		// Compares the default language code with the one Locale.GERMAN gives, "de".
		boolean isGerman = Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.GERMAN.toString());
		String[] p0 = dateTime.split(" ");
		String[] p = p0[0].split("-");
		String[] p1 = p0[1].split(":");
		String d = "";
		String m = "";
		String y = p[0];
		if (p[1].length()==1)
		{
			m = "0"+p[1];
		}
		else
		{
			m = p[1];
		}
		if (p[2].length()==1)
		{
			d = "0"+p[2];
		}
		else
		{
			d = p[2];
		}
		String h = "";
		String min = "";
		if (p1[0].length()==1)
		{
			h = "0"+p1[0];
		}
		else
		{
			h = p1[0];
		}
		if (p1[1].length()==1)
		{
			min = "0"+p1[1];
		}
		else
		{
			min = p1[1];
		}
		// Every part is already zero-padded here, so "9:5" shows as "09:05" in either layout.
		if (isGerman)
		{
			displayDateTime = d+"."+m+"."+y+" - "+h+":"+min;
		}
		else
		{
			displayDateTime = y+"-"+m+"-"+d+" "+h+":"+min;
		}
	}
}
