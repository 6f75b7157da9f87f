/*
 * Mutable record of one pet; all its fields are public and are read directly, for example by
 * PetListAdapter. The two-argument constructor sets only id and name and leaves every other field
 * null; AddDefaultPetListener uses it with id 0 and the app name. The full constructor copies each
 * argument into the field of the same name without checks.
 */
package org.torvavia.meinhaustier;

/**
 * One pet with all the details that the haustier table stores.
 */
public class Pet
{
	public int id;
	public String name;
	public String species;
	public String breed;
	public String birthDate;
	public String gender;
	public String weight;
	public String eyeColor;
	public String furColor;
	public String address;
	public String contactPerson;
	public String chipNumber;
	public String vaccinationNumber;
	public String insuranceNumber;
	public String notes;
	public String food;
	public String illnesses;
	public String vet;
	public String vetPhone;
	/**
	 * Raw image bytes. PetListAdapter decodes them and shows no image when this is null.
	 */
	public byte[] photo;
	
	public Pet(int _id, String _name)
	{
		id = _id;
		name = _name;
	}
	
	public Pet(int _id, String _name, String _species, String _breed, String _birthDate, String _gender, String _weight, String _eyeColor, String _furColor, String _address, String _contactPerson, String _chipNumber, String _vaccinationNumber, String _insuranceNumber, String _notes, String _food, String _illnesses, String _vet, String _vetPhone, byte[] _photo)
	{
		id = _id;
		name = _name;
		species = _species;
		breed = _breed;
		birthDate = _birthDate;
		gender = _gender;
		weight = _weight;
		eyeColor = _eyeColor;
		furColor = _furColor;
		address = _address;
		contactPerson = _contactPerson;
		chipNumber = _chipNumber;
		vaccinationNumber = _vaccinationNumber;
		insuranceNumber = _insuranceNumber;
		notes = _notes;
		food = _food;
		illnesses = _illnesses;
		vet = _vet;
		vetPhone = _vetPhone;
		photo = _photo;
	}
}
