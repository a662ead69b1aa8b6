/*
 * Creates a fresh UserDb on every get and sets its db field from the supplied Database provider.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class UserDb_Factory implements Provider {
    public final Provider<Database> dbProvider;

    public UserDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        UserDb db = new UserDb();
        db.db = dbProvider.get();
        return db;
    }
}
