/*
 * One decoded tag-length-value record holding tag class, form, tag number and value bytes. The
 * two-argument constructor leaves the class as Private and the form as Primitive.
 */
package com.oblevex.justinmobile.obscured;

public class TlvRecord {
	public TagClass tagClass = TagClass.Private;
	public TagForm tagForm = TagForm.Primitive;

	public long tagNumber;
	public byte[] value;

	public TlvRecord(long tagNumber, byte[] value) {
		this.tagNumber = tagNumber;
		this.value = value;
	}

	public TlvRecord(TagClass tagClass, TagForm tagForm, long tagNumber, byte[] value) {
		this.tagClass = tagClass;
		this.tagForm = tagForm;
		this.tagNumber = tagNumber;
		this.value = value;
	}
}
