// Stand-in for SnappyDB (its native store can't load on the JVM): opens the store kept in the app's files dir.
package com.snappydb;

import android.content.Context;

import java.io.File;

public final class DBFactory {
    private DBFactory() {}

    public static DB open(Context context, String name) throws SnappydbException {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Can't create store " + dir);
        }
        return new DB(dir);
    }
}
