/*
 * Creates a fresh HotelDb on every get and sets its db field from the supplied Database provider.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class HotelDb_Factory implements Provider {
    public final Provider<Database> dbProvider;

    public HotelDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        HotelDb db = new HotelDb();
        db.db = dbProvider.get();
        return db;
    }
}
