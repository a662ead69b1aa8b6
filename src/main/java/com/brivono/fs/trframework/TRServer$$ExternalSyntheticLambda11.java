package com.brivono.fs.trframework;

/** The sync task that TRFramework.requestSyncWithServer puts on the server queue. */
public final class TRServer$$ExternalSyntheticLambda11 implements Runnable {
    public final TRServer f$0;
    public final TRFramework.TRErrorDelegate f$1;
    public final TRSyncRequest f$2;

    public TRServer$$ExternalSyntheticLambda11(TRServer server, TRFramework.TRErrorDelegate completion, TRSyncRequest syncRequest) {
        this.f$0 = server;
        this.f$1 = completion;
        this.f$2 = syncRequest;
    }

    @Override
    public final void run() {
        f$1.onComplete(f$0.sync(f$2));
    }
}
