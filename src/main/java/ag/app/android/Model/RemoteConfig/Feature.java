package ag.app.android.Model.RemoteConfig;

import java.io.Serializable;
import java.util.List;

/**
 * Access rule made of an allowed-for-all flag and a list of user strings. After the no-argument
 * constructor the flag is false and the list is null. The list is stored by reference, not copied.
 */
public class Feature implements Serializable {
    private boolean AllowedForAll;
    private List<String> AllowedUsers;

    public Feature(){

    }
    public Feature(boolean allowedForAll, List<String> allowedUsers) {
        this.AllowedForAll = allowedForAll;
        this.AllowedUsers = allowedUsers;
    }

    public boolean getAllowedForAll() {
        return AllowedForAll;
    }

    public List<String> getAllowedUsers() {
        return AllowedUsers;
    }

    public void setAllowedForAll(boolean allowedForAll) {
        AllowedForAll = allowedForAll;
    }

    public void setAllowedUsers(List<String> allowedUsers) {
        AllowedUsers = allowedUsers;
    }
}
