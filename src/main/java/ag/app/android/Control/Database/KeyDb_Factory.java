/*
 * Creates a fresh KeyDb on every get and sets its db field from the supplied Database provider.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class KeyDb_Factory implements Provider {
    public final Provider<Database> dbProvider;

    public KeyDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        KeyDb db = new KeyDb();
        db.db = dbProvider.get();
        return db;
    }
}
