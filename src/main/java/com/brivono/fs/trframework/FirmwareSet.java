package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Metadata for a set of firmware images, stored in a table and read from JSON.
 */
public final class FirmwareSet implements TableRecord, JsonSerializable {

	/**
	 * Document parameter: Unique ID of this object.
	 */
	public Long firmwareSetId;

	/**
	 * Document parameter: Description of this firmware set.
	 */
	public String description;

	/**
	 * Document parameter (datetime): Last modification timestamp.
	 */
	public Long modifiedDate;

	/**
	 * Document parameter: Last modifier username.
	 */
	public String modifiedBy;

	/**
	 * Document parameter: Base product type for this firmware set/collection.
	 */
	public String product;

	/**
	 * Document parameter: Version "Major.Minor" of this firmware set.
	 */
	public String version;

	/**
	 * Document parameter: Parent Owner ID for this firmware set.
	 */
	public Long ownerId;

	/**
	 * Collection of image metadata for this firmware set.
	 * May be an empty list for table records.
	 */
	public final ArrayList<FirmwareImage> images = new ArrayList<>();

	// region SQL

	@Override
	public void loadFromCursor(Cursor c) {
		// Images are not read here. The set table has no image column, so the list stays as it
		// was.
		this.firmwareSetId = CursorLongReader.getLong(c, "firmware_set_id");
		this.description = c.getString(c.getColumnIndex("desc"));
		this.modifiedDate = CursorLongReader.getLong(c, "modified_date");
		this.modifiedBy = c.getString(c.getColumnIndex("modified_by"));
		this.product = c.getString(c.getColumnIndex("product"));
		this.version = c.getString(c.getColumnIndex("version"));
		this.ownerId = CursorLongReader.getLong(c, "owner_id");
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		ContentValuesHelper.putValue(values, "firmware_set_id", this.firmwareSetId);
		// The description is stored under the column name "desc".
		ContentValuesHelper.putValue(values, "desc", this.description);
		ContentValuesHelper.putValue(values, "modified_date", this.modifiedDate);
		ContentValuesHelper.putValue(values, "modified_by", this.modifiedBy);
		ContentValuesHelper.putValue(values, "product", this.product);
		ContentValuesHelper.putValue(values, "version", this.version);
		ContentValuesHelper.putValue(values, "owner_id", this.ownerId);
		return values;
	}

	@Override
	public String getPrimaryKey() {
		return "firmware_set_id";
	}

	@Override
	public String[] getColumnNames() {
		// Parallel to getColumnTypes: seven entries in the same order.
		return new String[]{ "firmware_set_id", "desc", "modified_date", "modified_by", "product", "version", "owner_id" };
	}

	@Override
	public String[] getColumnTypes() {
		return new String[]{ "INTEGER(8)", "TEXT", "INTEGER(8)", "TEXT", "TEXT", "TEXT", "INTEGER(8)" };
	}

	@Override
	public String getTableName() {
			return "tr_firmware_set";
	}

	// endregion

	// region JSON

	@Override
	public void fillFromJson(JSONObject jsonIn) {
		this.firmwareSetId = JsonHelper.getLong(jsonIn, "FirmwareSet_ID");
		this.description = JsonHelper.getString(jsonIn, "Description");
		this.version = JsonHelper.getString(jsonIn, "Version");
		this.modifiedBy = JsonHelper.getString(jsonIn, "ModifiedBy");
		this.modifiedDate = JsonHelper.getTimestamp(jsonIn, "ModifedDate");
		this.product = JsonHelper.getString(jsonIn, "Product");
		this.version = JsonHelper.getString(jsonIn, "Version");

		// Cleared first so repeated fills never accumulate images. When parseList returns null,
		// the list stays empty.
		images.clear();
		ArrayList<FirmwareImage> jsonImages = JsonHelper.parseList(FirmwareImage.class, JsonHelper.getJSONArray(jsonIn, "Images"));
		if (jsonImages != null) {
			images.addAll(jsonImages);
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
			// Only id and version are printed, and a null id prints as "null".
			return String.format(Locale.US, "id: %d, version: %s", this.firmwareSetId, this.version);
		} catch (Exception e) {
			return super.toString();
		}
	}

}
