/*
 * Turns a JSON object into a Geometry by reading its "type" member and handing the same object
 * back to the Gson context as a Point for "Point" or a PolygonGeometry for "Polygon".
 */
package com.quadarix.mapssdk;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom deserializer for {@link Geometry}.
 */
final class GeometryDeserializer implements JsonDeserializer<Geometry> {
    @Override
    public Geometry deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject obj = element.getAsJsonObject();
        JsonElement typeStr = obj.get("type");

        // A missing "type" member gives null instead of an exception.
        if (typeStr == null) {
            return null;
        }

        Geometry geometry = null;
        // Any other type string matches no case, so geometry stays null and null is returned.
        switch (typeStr.getAsString()) {
            case "Point": {
                geometry = context.deserialize(obj, Point.class);
                break;
            }
            case "Polygon": {
                geometry = context.deserialize(obj, PolygonGeometry.class);
                break;
            }
        }
        return geometry;
    }

    public GeometryDeserializer() {}
}
