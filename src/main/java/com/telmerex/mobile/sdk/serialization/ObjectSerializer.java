package com.telmerex.mobile.sdk.serialization;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/** Reads values that were stored in Java's serialised form. */
public final class ObjectSerializer {
    public static Object deserialize(byte[] data) throws ObjectSerializationException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            throw new ObjectSerializationException(e);
        }
    }
}
