/*
 * Stores named byte blobs as files in a BinaryData folder under the app cache directory. The
 * static helpers get the shared store from TRFramework and do nothing, or report false, when it is
 * absent. They swallow I/O errors rather than throwing.
 */
package com.brivono.fs.trframework;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

public final class BinaryDataStore {
    public Context context;

    public BinaryDataStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns true only when a store exists and the file is present; an exception while checking
     * counts as absent.
     */
    public static boolean exists(String name) {
        BinaryDataStore store = TRFramework.getDataStore();
        boolean result = false;
        if (store != null) {
            boolean found;
            try {
                File file = store.fileFor(name);
                found = file.exists();
                file.getAbsolutePath();
            } catch (Exception e) {
                found = false;
            }

            if (found) {
                result = true;
            }
        }

        return result;
    }

    public final File fileFor(String name) {
        return new File(new File(this.context.getCacheDir(), "BinaryData"), name);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // Close failures are ignored
            }

        }
    }

    /**
     * The old file is deleted before anything is written, so null bytes remove the entry and leave
     * no file. The folder is created on demand, and the stream is closed in finally whether or not
     * the write succeeded.
     */
    public static void writeFile(String name, byte[] bytes) {
        BinaryDataStore store = TRFramework.getDataStore();
        if (store != null) {
            FileOutputStream stream = null;

            try {
                File file = store.fileFor(name);
                file.delete();
                file.getAbsolutePath();
                (new File(store.context.getCacheDir(), "BinaryData")).mkdirs();
                if (bytes == null) {
                    file.getAbsolutePath();
                } else {
                    FileOutputStream output = new FileOutputStream(file);
                    stream = output;
                    output.write(bytes, 0, bytes.length);
                }
            } catch (Exception e) {
                // Write failures are ignored
            } finally {
                closeQuietly(stream);
            }
        }

    }
}
