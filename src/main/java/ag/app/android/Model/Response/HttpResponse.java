/*
 * Wraps a raw HTTP response body as one string; the no-argument constructor leaves it null until
 * setResponse is called.
 */
package ag.app.android.Model.Response;

public class HttpResponse {
    private String Response;

    public HttpResponse() {

    }

    public HttpResponse(String response) {
        this.Response = response;
    }


    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        this.Response = response;
    }
}
