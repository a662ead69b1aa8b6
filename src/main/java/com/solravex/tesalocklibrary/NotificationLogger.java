/*
 * Appends timestamped lines to a daily text file under a fixed directory in external storage, but
 * only when the app is debuggable and writing to storage is permitted. Both flags are static and
 * are refreshed from any context passed to writeLog. With a null context they must already have
 * been set by an earlier call. Any exception, including a failed write, is printed and not
 * rethrown.
 */
package com.solravex.tesalocklibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class NotificationLogger
{
    public static final Object fileLock = new Object();

    /**
     * SimpleDateFormat instances keep mutable state, which is why each shared instance is locked
     * while it formats.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    public static Boolean debuggable = null;
    public static Boolean storagePermitted = null;

    public static void initFlags(Context context)
    {
        debuggable = (0 != (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        // Before Android M, permissions are granted at install time, so a runtime check is made
        // only on M and later.
        storagePermitted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void writeLog(Context appContext, String s)
    {
        try {
            // Refresh the flags whenever a context is given
            if (appContext != null)
                initFlags(appContext);
            if (debuggable && storagePermitted)
            {
                File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/OpenowLogs");
                if (!dir.exists())
                    if (!dir.mkdirs())
                        return; // Couldn't make the directory

                Date current = new Date();
                String dateString;
                String timeString;
                synchronized (dateFormat) { dateString = dateFormat.format(current); }
                synchronized (dateTimeFormat) { timeString = dateTimeFormat.format(current); }

                // fileLock serializes creating and appending, so lines written through this class
                // from different threads are not interleaved. Files are named in the pattern
                // dd-MM-yyyy.notifications.txt.
                synchronized (fileLock) {
                    File file = new File(dir.getPath() + "/" + dateString + ".notifications.txt");
                    //noinspection ResultOfMethodCallIgnored
                    file.createNewFile();

                    // Opens in append mode and writes each entry as UTF-8 ending in CRLF, so
                    // earlier entries in the day's file are kept.
                    FileOutputStream fos = new FileOutputStream(file, true);
                    fos.write((timeString + " " + s + "\r\n").getBytes("UTF-8"));
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
