/*
 * Pairs a url string with an integer version; unlike most models here it does not implement
 * Serializable, and the version reads 0 when built without arguments.
 */
package ag.app.android.Model.Key.KeyInfoVideo;

public class KeyInfoVideo{
    private String Url;
    private int Version;

    public KeyInfoVideo() {
    }

    public KeyInfoVideo(String url, int version) {
        Url = url;
        Version = version;
    }

    public String getUrl() {
        return Url;
    }

    public int getVersion() {
        return Version;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVersion(int version) {
        Version = version;
    }
}
