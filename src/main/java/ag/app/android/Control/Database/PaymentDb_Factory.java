/*
 * Creates a fresh PaymentDb on each get call and sets its db field from the supplied Database
 * provider.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class PaymentDb_Factory implements Provider {
    public final Provider<Database> dbProvider;

    public PaymentDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        PaymentDb db = new PaymentDb();
        db.db = dbProvider.get();
        return db;
    }
}
