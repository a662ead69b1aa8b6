// Stand-in for SnappyDB (its native store can't load on the JVM): one Gson file per key, recording each value's class so lists and maps read back with their element types.
package com.snappydb;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DB {
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(d.getTime()))
            .registerTypeHierarchyAdapter(Date.class, (JsonDeserializer<Date>) (j, t, c) -> new Date(j.getAsLong()))
            .create();

    private final File dir;

    DB(File dir) {
        this.dir = dir;
    }

    public void put(String key, Object value) throws SnappydbException {
        File file = file(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(encode(value).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            tmp.delete();
            throw new SnappydbException("Can't store " + key, e);
        }
        if (!tmp.renameTo(file)) {
            throw new SnappydbException("Can't store " + key);
        }
    }

    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        File file = file(key);
        if (!file.isFile()) {
            throw new SnappydbException("Key not found: " + key);
        }
        Object value;
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            value = decode(JsonParser.parseString(new String(bytes, 0, read, StandardCharsets.UTF_8)));
        } catch (IOException | RuntimeException | ReflectiveOperationException e) {
            throw new SnappydbException("Can't read " + key, e);
        }
        if (value != null && !className.isInstance(value)) {
            throw new SnappydbException(key + " holds " + value.getClass().getName() + ", not " + className.getName());
        }
        return className.cast(value);
    }

    public void del(String key) throws SnappydbException {
        File file = file(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("Can't delete " + key);
        }
    }

    private File file(String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        return new File(dir, Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }

    // {"class": name, "value": json} for plain objects; collections and maps keep each element's class.
    private static JsonElement encode(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject json = new JsonObject();
        json.addProperty("class", value.getClass().getName());
        if (value instanceof Collection) {
            JsonArray items = new JsonArray();
            for (Object item : (Collection<?>) value) items.add(encode(item));
            json.add("items", items);
        } else if (value instanceof Map) {
            JsonArray entries = new JsonArray();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                JsonArray pair = new JsonArray();
                pair.add(encode(entry.getKey()));
                pair.add(encode(entry.getValue()));
                entries.add(pair);
            }
            json.add("entries", entries);
        } else {
            json.add("value", GSON.toJsonTree(value));
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private static Object decode(JsonElement json) throws ReflectiveOperationException {
        if (json.isJsonNull()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        Class<?> type = Class.forName(object.get("class").getAsString());
        if (object.has("items")) {
            Collection<Object> items = (Collection<Object>) newInstance(type, ArrayList.class);
            for (JsonElement item : object.getAsJsonArray("items")) items.add(decode(item));
            return items;
        }
        if (object.has("entries")) {
            Map<Object, Object> map = (Map<Object, Object>) newInstance(type, HashMap.class);
            for (JsonElement entry : object.getAsJsonArray("entries")) {
                JsonArray pair = entry.getAsJsonArray();
                map.put(decode(pair.get(0)), decode(pair.get(1)));
            }
            return map;
        }
        return GSON.fromJson(object.get("value"), type);
    }

    // Collections without a public no-arg constructor (e.g. Arrays.asList) come back as the fallback type.
    private static Object newInstance(Class<?> type, Class<?> fallback) throws ReflectiveOperationException {
        try {
            return type.getConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            return fallback.getConstructor().newInstance();
        }
    }
}
