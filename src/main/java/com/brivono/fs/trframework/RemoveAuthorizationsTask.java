/*
 * Background work behind removeAuthorizations. Under the database lock it clears every table the
 * database lists, then empties the scanner's device map and its cookie and system-code caches, and
 * reports discovery results if a discovery is running. Exceptions while clearing tables are
 * swallowed, so the scanner state is still reset.
 */
package com.brivono.fs.trframework;

import java.util.Vector;

public final class RemoveAuthorizationsTask extends TRFramework.ErrorAsyncTask {
    public final TRFramework framework;

    public RemoveAuthorizationsTask(final TRFramework framework) {
        framework.super();
        this.framework = framework;
    }

    @Override
    public void runInBackground() {
        final TRDatabase db = (TRDatabase)DatabaseHelper.instance;
        synchronized (db) {

            try {
                final Vector<TableRecord> schemas = db.getTableNames();
                int i = 0;
                for (final int n = schemas.size(); i < n; ++i) {
                    TableRecord schema = schemas.elementAt(i) ;
                    db.clearTable(schema.getTableName());
                }
            } catch (final Exception e) {
            }
        }
        final TRDeviceScanner scanner = this.framework.deviceManager;
        scanner.devices.clear();
        scanner.authCookieCache.clear();
        scanner.systemCodeCache.clear();
        final TRDiscoveryRequest discoveryRequest = scanner.discoveryRequest;
        if (null != discoveryRequest) {
            scanner.notifyDiscoveryResults(discoveryRequest, null);
        }
    }
}
