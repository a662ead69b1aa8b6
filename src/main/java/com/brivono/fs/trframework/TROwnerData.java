/*
 * Describes an owner record, stored in the tr_owner_data table and filled from JSON. While filling
 * from JSON it upper-cases and pads short system codes, writes logo and photo bytes to
 * BinaryDataStore files named from the owner id, and stamps each photo with that id. toJsonObject
 * sends back only the ID and the update dates of those files, using 0 for any file not on disk.
 * Photos are not among the table columns; they live only in memory and in files.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TROwnerData implements TableRecord, JsonSerializable {

	// ================================================================================

	public Long id;
	public String name;
	public String systemCode;
	public String address;
	public String email;
	public String webUrl;
	public String phone;
	public Boolean meteringRequired;
	public Boolean inventoryOwner;
	public ArrayList<OwnerPhoto> images;
	/**
	 * A primitive, so it is 0 until a cursor or a JSON logo sets it.
	 */
	public long lastLogoUpdate;

	// ================================================================================

	public static Map<String, String> defaultColumnTypes() {
		Map<String, String> columnTypes = new HashMap<>();
		columnTypes.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
		columnTypes.put("name", "TEXT");
		columnTypes.put("system_code", "TEXT");
		columnTypes.put("address", "TEXT");
		columnTypes.put("email", "TEXT");
		columnTypes.put("phone", "TEXT");
		columnTypes.put("last_logo_update", "INTEGER(8)");
		columnTypes.put("logo_path", "TEXT");
		return columnTypes;
	}

	// region SQL

	@Override
	public void loadFromCursor(Cursor c) {
		this.id = CursorLongReader.getLong(c, "id");

		this.name = c.getString(c.getColumnIndex("name"));
		this.systemCode = c.getString(c.getColumnIndex("system_code"));
		this.address = c.getString(c.getColumnIndex("address"));
		this.webUrl = c.getString(c.getColumnIndex("web_url"));
		this.email = c.getString(c.getColumnIndex("email"));
		this.phone = c.getString(c.getColumnIndex("phone"));

		this.lastLogoUpdate = c.getLong(c.getColumnIndex("last_logo_update"));
		// Stored as INTEGER(1): exactly 1 reads as true and any other value as false, matching the
		// 1/0 written by toContentValues.
		this.inventoryOwner = c.getInt(c.getColumnIndex("is_inventory_owner")) == 1;
		this.meteringRequired = c.getInt(c.getColumnIndex("metering_required")) == 1;
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		ContentValuesHelper.putValue(values, "id", this.id);

		ContentValuesHelper.putValue(values, "name", this.name);
		ContentValuesHelper.putValue(values, "system_code", this.systemCode);
		ContentValuesHelper.putValue(values, "address", this.address);
		ContentValuesHelper.putValue(values, "web_url", this.webUrl);
		ContentValuesHelper.putValue(values, "email", this.email);
		ContentValuesHelper.putValue(values, "phone", this.phone);

		ContentValuesHelper.putValue(values, "last_logo_update", Long.valueOf(this.lastLogoUpdate));
		ContentValuesHelper.putValue(values, "is_inventory_owner", Integer.valueOf(this.inventoryOwner ? 1 : 0));
		ContentValuesHelper.putValue(values, "metering_required", Integer.valueOf(this.meteringRequired ? 1 : 0));

		return values;
	}

	@Override
	public String getPrimaryKey() {
		// No key column name is reported; the id column declares its primary key inside its own
		// column type.
		return null;
	}

	@Override
	public String[] getColumnNames() {
		// Names and getColumnTypes are matched by position, eleven each, so an added column must
		// go at the same index in both.
		return new String[]{"id", "name", "system_code", "address", "email", "phone",
				"last_logo_update", "logo_path", "web_url", "is_inventory_owner", "metering_required" };
	}

	@Override
	public String[] getColumnTypes() {
		return new String[]{ "INTEGER PRIMARY KEY AUTOINCREMENT", "TEXT", "TEXT", "TEXT",  "TEXT", "TEXT",
			"INTEGER(8)", "TEXT", "TEXT",  "INTEGER(1)", "INTEGER(1)" };
	}

	@Override
	public String getTableName() {
		return "tr_owner_data";
	}

	// endregion

	// region JSON

	@Override
	public void fillFromJson(JSONObject jsonIn) {

		// The id is read first because logoFileName and each photo's ownerId depend on it below.
		this.id = JsonHelper.getLong(jsonIn, "ID");
		this.name = JsonHelper.getString(jsonIn, "Name");
		this.systemCode = JsonHelper.getString(jsonIn, "SystemCode");
		this.address = JsonHelper.getString(jsonIn, "Address");
		this.webUrl = JsonHelper.getString(jsonIn, "WebUrl");
		this.email = JsonHelper.getString(jsonIn, "Email");
		this.phone = JsonHelper.getString(jsonIn, "Phone");
		this.inventoryOwner = JsonHelper.getBoolean(jsonIn, "IsInventoryOwner");
		this.meteringRequired = JsonHelper.getBoolean(jsonIn, "MeteringRequired");

		// pad short system codes to 8 hex digits
		if ((this.systemCode != null) && (this.systemCode.length() < 8)) {
			// Short codes are parsed as hex and re-printed as eight upper-case digits, so "1a3"
			// becomes "000001A3". Text that is not hex leaves 0 and gives "00000000"; codes of
			// eight or more characters are kept as they are.
			long parsedCode = 0L;
			try {
				parsedCode = Long.parseLong(this.systemCode, 16);
			} catch (Exception e) {
				// keep 0
			}
			this.systemCode = String.format(Locale.US, "%08X", Long.valueOf(parsedCode));
		}
		// The Logo object is optional; without it, lastLogoUpdate and the logo file are left
		// alone.
		JSONObject jsonLogo = (JSONObject) JsonHelper.parseObject(JSONObject.class, jsonIn, "Logo");
		if (jsonLogo != null) {
			byte[] logoData = JsonHelper.getBytes(jsonLogo, "BinaryData");
			// The update date is taken even when no BinaryData comes with it.
			this.lastLogoUpdate = JsonHelper.getTimestamp(jsonLogo, "BinaryUpdateDate");

			if (logoData != null) {
				BinaryDataStore.writeFile(logoFileName(), logoData);
			}
		}
		// The photo list is replaced as a whole and may become null.
		ArrayList<OwnerPhoto> images = JsonHelper.parseList(OwnerPhoto.class, JsonHelper.getJSONArray(jsonIn, "Images"));
		this.images = images;
		if (images != null) {
			for (OwnerPhoto photo : images) {
				// Each photo gets the owner id before its bytes are written to its file.
				photo.ownerId = this.id;
				if (photo.binaryData != null) {
					BinaryDataStore.writeFile(photo.getImageFileName(), photo.binaryData);
				}
			}
		}
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject jsonOut = new JSONObject();
		JsonHelper.putValue(jsonOut, "ID", this.id);

		long logoBinaryUpdateInvalid;
		// Reporting 0 when the logo file is absent sends toIsoString(0) instead of the stored
		// date.
		if (BinaryDataStore.exists(logoFileName())) {
			logoBinaryUpdateInvalid = lastLogoUpdate;
		} else {
			logoBinaryUpdateInvalid = 0;
		}
		JSONObject jsonLogo = new JSONObject();
		JsonHelper.putValue(jsonLogo, "BinaryUpdateDate", DateFormatter.toIsoString(logoBinaryUpdateInvalid));
		JsonHelper.putValue(jsonOut, "Logo", jsonLogo);

		JSONArray jsonImages = new JSONArray();
		ArrayList<OwnerPhoto> images = this.images;
		if (images != null) {
			for (OwnerPhoto photo : images) {
				JSONObject jsonPhoto = new JSONObject();
				JsonHelper.putValue(jsonPhoto, "Name", photo.name);

				long imageBinaryUpdateInvalid;
				// Same rule per photo: its date is sent only when its file exists.
				if (BinaryDataStore.exists(photo.getImageFileName())) {
					imageBinaryUpdateInvalid = photo.lastUpdate;
				} else {
					imageBinaryUpdateInvalid = 0;
				}
				JsonHelper.putValue(jsonPhoto, "BinaryUpdateDate", DateFormatter.toIsoString(imageBinaryUpdateInvalid));
				jsonImages.put(jsonPhoto);
			}
		}
		// Images is always written, as an empty array when there are no photos.
		JsonHelper.putValue(jsonOut, "Images", jsonImages);
		return jsonOut;
	}

	// endregion

	@Override
	public String toString() {
		try {
			// If formatting throws, the fallback is Object's default text.
			return String.format(Locale.US, "id: %d, name: %s, systemCode: %s, phone: %s, address: %s, webUrl: %s, isInventoryOwner: %s, meteringRequired: %s, lastLogoUpdate: %s",
					this.id, this.name, this.systemCode, this.phone, this.address, this.webUrl, this.inventoryOwner, this.meteringRequired,
					DateFormatter.formatLogDate(this.lastLogoUpdate));
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * An id of 42 gives "OwnerLogo_42"; a null id formats as "OwnerLogo_null".
	 */
	public String logoFileName() {
		return String.format(Locale.US, "OwnerLogo_%d", this.id);
	}

}
