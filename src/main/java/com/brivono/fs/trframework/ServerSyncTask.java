package com.brivono.fs.trframework;

/** The sync task that TRFramework.requestSyncWithServer puts on the server queue. */
public final class ServerSyncTask implements Runnable {
    public final TRServer server;
    public final TRFramework.TRErrorDelegate completion;
    public final TRSyncRequest syncRequest;

    public ServerSyncTask(TRServer server, TRFramework.TRErrorDelegate completion, TRSyncRequest syncRequest) {
        this.server = server;
        this.completion = completion;
        this.syncRequest = syncRequest;
    }

    @Override
    public final void run() {
        completion.onComplete(server.sync(syncRequest));
    }
}
