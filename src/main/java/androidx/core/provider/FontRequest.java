package androidx.core.provider;

/**
 * The app's font request: the provider query that {@link FontRequestWorker} answers, such as
 * "name=Poppins&weight=700&italic=0.0&besteffort=true".
 */
public final class FontRequest {

    private final String mQuery;

    public FontRequest(String query) {
        mQuery = query;
    }

    public String getQuery() {
        return mQuery;
    }

    @Override
    public String toString() {
        return "FontRequest {query: " + mQuery + "}";
    }
}
