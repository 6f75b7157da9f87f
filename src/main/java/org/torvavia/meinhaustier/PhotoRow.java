/*
 * Pairs up to two photos for one row and keeps the PetDatabase that built it.
 */
package org.torvavia.meinhaustier;

public class PhotoRow
{
	public Photo left;
	public Photo right;
	
	final PetDatabase owner;
	
	public PhotoRow(PetDatabase owner, Photo left, Photo right)
	{
		this.owner = owner;
		this.left = left;
		this.right = right;
	}
}
