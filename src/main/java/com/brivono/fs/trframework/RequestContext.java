package com.brivono.fs.trframework;

import java.util.UUID;

/** Identifies one exchange with the server (sent as a header). */
public final class RequestContext {
    public final String id;
    public final long startTime;

    private RequestContext(String id, long startTime) {
        this.id = id;
        this.startTime = startTime;
    }

    public static RequestContext create() {
        return new RequestContext(UUID.randomUUID().toString(), System.currentTimeMillis());
    }
}
