package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Firmware image metadata, stored in a table and read from JSON.
 */
public final class FirmwareImage implements TableRecord, JsonSerializable {

	/**
	 * Document parameter: Unique ID of this object.
	 */
	public Long firmwareImageId;

	/**
	 * Document parameter: ID of the parent firmware set (collection).
	 */
	public Long firmwareSetId;

	/**
	 * Document parameter: Image data.
	 */
	public String image;

	/**
	 * Document parameter (datetime): Last modification timestamp.
	 */
	public Long modifiedDate;

	/**
	 * Document parameter: Last modifier username.
	 */
	public String modifiedBy;

	/**
	 * Document parameter: Display name of this firmware image.
	 */
	public String name;

	/**
	 * Document parameter: Version "Major.Minor" of this firmware image.
	 */
	public String version;

	/**
	 * Component type this firmware image is intended for, derived from the name.
	 */
	public TRDeviceComponent component;

	/**
	 * Document parameter: Parent Owner ID for this firmware image.
	 */
	public Long ownerId;

	/**
	 * Interpreted parameter (int): Parsed from version string. Major version number.
	 */
	public Integer versionMajor;

	/**
	 * Interpreted parameter (int): Parsed from version string. Minor version number.
	 */
	public Integer versionMinor;

	// region SQL

	@Override
	public void loadFromCursor(Cursor c) {
		// Column names read here must match getColumnNames, since getColumnIndex looks columns up
		// by name.
		this.firmwareImageId = CursorLongReader.getLong(c, "firmware_image_id");
		this.firmwareSetId = CursorLongReader.getLong(c, "firmware_set_id");
		this.image = c.getString(c.getColumnIndex("image"));
		this.modifiedDate = CursorLongReader.getLong(c, "modified_date");
		this.modifiedBy = c.getString(c.getColumnIndex("modified_by"));
		this.name = c.getString(c.getColumnIndex("name"));
		this.version = c.getString(c.getColumnIndex("version"));
		// The component is stored as its raw integer value and mapped back through fromRawValue.
		this.component = TRDeviceComponent.fromRawValue(c.getInt(c.getColumnIndex("firmware_component")));
		this.ownerId = CursorLongReader.getLong(c, "owner_id");
		this.versionMajor = c.getInt(c.getColumnIndex("version_major"));
		this.versionMinor = c.getInt(c.getColumnIndex("version_minor"));
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		ContentValuesHelper.putValue(values, "firmware_image_id", this.firmwareImageId);
		ContentValuesHelper.putValue(values, "firmware_set_id", this.firmwareSetId);
		ContentValuesHelper.putValue(values, "image", this.image);
		ContentValuesHelper.putValue(values, "modified_date", this.modifiedDate);
		ContentValuesHelper.putValue(values, "modified_by", this.modifiedBy);
		ContentValuesHelper.putValue(values, "name", this.name);
		ContentValuesHelper.putValue(values, "version", this.version);
		// component must be set before this call, because its raw value is read without a null
		// check.
		ContentValuesHelper.putValue(values, "firmware_component", Integer.valueOf(component.getRawValue()));
		ContentValuesHelper.putValue(values, "owner_id", this.ownerId);
		ContentValuesHelper.putValue(values, "version_major", this.versionMajor);
		ContentValuesHelper.putValue(values, "version_minor", this.versionMinor);
		return values;
	}

	@Override
	public String getPrimaryKey() {
		return "firmware_image_id";
	}

	@Override
	public String[] getColumnNames() {
		// This array and getColumnTypes are parallel. Both hold 11 entries in the same order, so a
		// new column goes into both at the same index.
		return new String[]{ "firmware_image_id", "firmware_set_id", "image", "modified_date", "modified_by", "name", "version", "firmware_component", "owner_id", "version_major", "version_minor" };
	}

	@Override
	public String[] getColumnTypes() {
		return new String[]{ "INTEGER(8)", "INTEGER(8)", "TEXT", "INTEGER(8)", "TEXT", "TEXT", "TEXT", "INTEGER(1)",  "INTEGER(8)", "INTEGER(4)", "INTEGER(4)" };
	}

	@Override
	public String getTableName() {
			return "tr_firmware_image";
	}

	// endregion

	// region JSON

	@Override
	public void fillFromJson(JSONObject jsonIn) {
		this.firmwareImageId = JsonHelper.getLong(jsonIn, "FirmwareImage_ID");
		this.firmwareSetId = JsonHelper.getLong(jsonIn, "FirmwareSet_ID");
		this.name = JsonHelper.getString(jsonIn, "Name");
		this.version = JsonHelper.getString(jsonIn, "Version");
		this.modifiedBy = JsonHelper.getString(jsonIn, "ModifiedBy");
		this.modifiedDate = JsonHelper.getTimestamp(jsonIn, "ModifedDate");
		this.image = JsonHelper.getString(jsonIn, "Image");
		// The component is not a JSON field; it is derived from the display name on every fill.
		this.component = TRDeviceComponent.fromDisplayName(this.name);
		// Both parts are cleared first, so a previous fill never leaves stale numbers behind.
		this.versionMajor = null;
		this.versionMinor = null;
		// parse major/minor from the version string
		try {
			if (this.version != null && this.version.length() > 0) {
				final String[] tokens = this.version.split("\\.");
				// Exactly two dot-separated parts are required. "2.15" gives major 2 and minor 15,
				// while "2" or "2.1.3" leave both null.
				if (tokens.length == 2) {
					this.versionMajor = Integer.valueOf(tokens[0], 10);
					// Major is assigned before minor is parsed, so "2.x" leaves major 2 and minor
					// null.
					this.versionMinor = Integer.valueOf(tokens[1], 10);
				}
			}
		} catch (Exception ignored) {
			// version stays unparsed
		}
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject jsonOut = new JSONObject();
		return jsonOut;
	}

	// endregion

	@Override
	public String toString() {
		try {
			// A null id or set id is printed as "null" by the formatter.
			return String.format(Locale.US, "id: %d, setId: %d, name: %s, version: %s", this.firmwareImageId, this.firmwareSetId, this.name, this.version);
		} catch (Exception e) {
			return super.toString();
		}
	}

}
