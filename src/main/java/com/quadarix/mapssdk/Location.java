/*
 * Holds one location read from JSON, with its id, geometry, restrictions and properties, and can
 * null out empty property values.
 */
package com.quadarix.mapssdk;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

final class Location implements MPModelBase {

	public static final String    TAG = "Location";

	@Keep
	public Location() {
	}

	@SerializedName("id")
	public String id;

	@SerializedName("geometry")
	public Geometry geometry;

	@SerializedName("restrictions")
	public String[]    restrictions;

	@SerializedName("properties")
	public PropertyData	properties;

    @Override
	public final String toString() {
		// Lists id, name, geometry and floor only in developer mode with id, properties and
		// geometry all set; otherwise it gives Object's default string.
		return dbglog.isDeveloperMode() && id != null && properties != null && geometry != null ? id + ", " + properties.name + ", " + geometry + ", " + properties.floor : super.toString();
	}

	/**
	 * properties must be set before this is called, or the first check throws.
	 */
	public final void clearEmptyFields() {
		// empty arrays, maps and strings are replaced with null
		if (properties.aliases != null && properties.aliases.length == 0) {
			properties.aliases = null;
		}
		if (properties.categories != null && properties.categories.isEmpty()) {
			properties.categories = null;
		}
		if (properties.description != null && properties.description.isEmpty()) {
			properties.description = null;
		}
		if (properties.imageurl != null && properties.imageurl.isEmpty()) {
			properties.imageurl = null;
		}
		if (properties.contact != null && properties.contact.isEmpty()) {
			properties.contact = null;
		}
		if (properties.fields != null && properties.fields.isEmpty()) {
			properties.fields = null;
		}
	}

}
