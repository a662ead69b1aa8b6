/*
 * Creates a fresh BookingsDb on each get and fills its db field from the Database provider; the
 * constructor takes a Gson provider as well.
 */
package ag.app.android.Control.Database;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class BookingsDb_Factory implements Provider {
    public final Provider<Database> dbProvider;
    public final Provider<Gson> gsonProvider;

    public BookingsDb_Factory(Provider<Database> dbProvider, Provider<Gson> gsonProvider) {
        this.dbProvider = dbProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        BookingsDb db = new BookingsDb();
        db.db = dbProvider.get();
        Gson gson = gsonProvider.get();
        return db;
    }
}
