package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * The answer to a profile picture upload: where the stored image can be fetched.
 */
public class PictureResponse implements Serializable {
    private String ProfileImageUrl;

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }
}
