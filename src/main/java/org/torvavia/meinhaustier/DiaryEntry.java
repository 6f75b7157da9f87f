/*
 * Plain holder for one diary row. All fields are public and mutable, and the constructor assigns
 * each argument to the field of the same name without checks.
 */
package org.torvavia.meinhaustier;

/**
 * One diary entry of a pet; photoId 0 means no photo.
 */
public class DiaryEntry
{
	public int id;
	public int petId;
	public int photoId;
	public String title;
	public String notes;
	public String dateTime;
	public byte[] photoData;
	
	public DiaryEntry(int _id, int _petId, int _photoId, String _title, String _notes, String _dateTime, byte[] _photoData)
	{
		id = _id;
		petId = _petId;
		photoId = _photoId;
		title = _title;
		notes = _notes;
		dateTime = _dateTime;
		photoData = _photoData;
	}
}
