/*
 * Wraps one SnappyDB store opened under a fixed name, offering put, get and delete by string key
 * for the feature-specific classes that share it. If opening fails the handle stays null; writes
 * and deletes then do nothing, and every store error is logged rather than thrown.
 */
package ag.app.android.Control.Database;

import android.content.Context;
import android.util.Log;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

//Wrapper for SnappyDB.
public final class Database<T> {
    public DB snappyDB;
    public Database(Context context) {
        try {
            snappyDB = DBFactory.open(context, "AeroGuest.Database");
        } catch (SnappydbException e) {
            Log.d("Database", "DatabaseHandler: " + e.getMessage());
        }
    }

    public final void clearData(String key) {
        try {
            if(snappyDB != null){
                snappyDB.del(key);
            }
        } catch (SnappydbException e) {
            Log.d("Database", "DatabaseHandler: " + e.getMessage());
        }
    }

    public final T getData(String key, Class<T> className) {
        try {
            // Only SnappydbException is caught, and it yields null; the handle is not checked for
            // null here, so other exceptions reach the caller.
            return snappyDB.getObject(key, className);
        } catch (SnappydbException e) {
            Log.d("Database", "DatabaseHandler: " + e.getMessage());
            return null;
        }
    }

    public final void putData(String key, T object) {
        try {
            if(snappyDB != null){
                snappyDB.put(key, object);
            }
        } catch (SnappydbException e) {
            Log.d("Database", "DatabaseHandler: " + e.getMessage());
        }
    }
}
