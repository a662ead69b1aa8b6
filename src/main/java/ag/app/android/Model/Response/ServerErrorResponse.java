package ag.app.android.Model.Response;

/**
 * The body of a 520 answer. It is a Throwable so that it can be logged as one.
 */
public class ServerErrorResponse extends Exception {
    private String Message;
    private String Description;
    private String Type;

    @Override
    public String getMessage() {
        return Message;
    }

    public String getDescription() {
        return Description;
    }

    public String getType() {
        return Type;
    }
}
