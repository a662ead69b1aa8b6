/*
 * Creates a fresh BookAStayDb on every get and sets its injected db field from the supplied
 * Database provider.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class BookAStayDb_Factory implements Provider {
    public final Provider<Database> dbProvider;

    public BookAStayDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        BookAStayDb db = new BookAStayDb();
        db.db = dbProvider.get();
        return db;
    }
}
