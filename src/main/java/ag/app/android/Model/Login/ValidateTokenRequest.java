package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * Model used to validate a third party login
 */
public class ValidateTokenRequest implements Serializable {

    /**
     * the provider type of the third-party login
     */
    private String Type;
    /**
     * the access token of the user from third party
     */
    private String ThirdPartyToken;
    /**
     * the provider's user Id
     */
    private String ThirdPartyId;

    /**
     * All three fields stay null with this constructor.
     */
    public ValidateTokenRequest() {
    }

    /**
     * Order is type, token, id. A swapped token and id still compiles because all three are
     * Strings.
     */
    public ValidateTokenRequest(String type, String thirdPartyToken, String thirdPartyId) {
        Type = type;
        ThirdPartyToken = thirdPartyToken;
        ThirdPartyId = thirdPartyId;
    }

    public String getThirdPartyId() {
        return ThirdPartyId;
    }

    public String getThirdPartyToken() {
        return ThirdPartyToken;
    }

    public String getType() {
        return Type;
    }

    public void setThirdPartyId(String thirdPartyId) {
        ThirdPartyId = thirdPartyId;
    }

    public void setThirdPartyToken(String thirdPartyToken) {
        ThirdPartyToken = thirdPartyToken;
    }

    public void setType(String type) {
        Type = type;
    }
}
