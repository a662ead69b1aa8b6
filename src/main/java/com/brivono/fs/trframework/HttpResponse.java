package com.brivono.fs.trframework;

/** The outcome of one request to the framework's server. */
public final class HttpResponse {

    public static final class Request {
        public final String method;
        public final String url;
        public final String body;

        public Request(String method, String url, String body) {
            this.method = method;
            this.url = url;
            this.body = body;
        }
    }

    public final Request request;
    /** 0 when no response arrived. */
    public int statusCode;
    public String body;
    public Exception exception;

    public HttpResponse(Request request) {
        this.request = request;
    }

    public boolean isSuccess() {
        return exception == null && statusCode >= 200 && statusCode < 300;
    }
}
