/*
 * Carries one photo's ids, date text and image bytes. hasDiaryEntry follows from diaryId being
 * positive, and isSelected starts false.
 */
package org.torvavia.meinhaustier;

public class Photo
{
	public int id;
	public int petId;
	public int diaryId;
	public boolean hasDiaryEntry;
	public String date;
	public boolean isSelected;
	public byte[] data;
	
	public Photo(int _id, int _petId, int _diaryId, String _date, byte[] _data)
	{
		id = _id;
		petId = _petId;
		diaryId = _diaryId;
		if (diaryId > 0)
		{
			hasDiaryEntry = true;
		}
		else
		{
			hasDiaryEntry = false;
		}
		
		date = _date;
		data = _data;
		isSelected = false;
	}
	
}
