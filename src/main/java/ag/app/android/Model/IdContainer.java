/*
 * Wraps one string id in a public field also exposed through a getter and setter.
 */
package ag.app.android.Model;

public class IdContainer {
    public String Id;

    public IdContainer(String id)
    {
        this.Id = id;
    }

    public IdContainer(){};

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
