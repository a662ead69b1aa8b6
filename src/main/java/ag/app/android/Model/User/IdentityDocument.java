/*
 * Holds an identity document's number, expiration and type as strings. It does not implement
 * Serializable. Setting the type needs an Android Context, because the incoming text is matched
 * against string resources before it is stored.
 */
package ag.app.android.Model.User;

import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;

public class IdentityDocument {
    private String IdentityDocumentNumber;
    private String IdentityDocumentExpiration;
    private String IdentityDocumentType;

    public IdentityDocument() {
    }

    public IdentityDocument(String identityDocumentNumber, String identityDocumentExpiration, String identityDocumentType) {
        IdentityDocumentNumber = identityDocumentNumber;
        IdentityDocumentExpiration = identityDocumentExpiration;
        IdentityDocumentType = identityDocumentType;
    }

    public String getIdentityDocumentExpiration() {
        return IdentityDocumentExpiration;
    }

    public String getIdentityDocumentNumber() {
        return IdentityDocumentNumber;
    }

    public String getIdentityDocumentType() {
        return IdentityDocumentType;
    }

    public void setIdentityDocumentExpiration(String identityDocumentExpiration) {
        IdentityDocumentExpiration = identityDocumentExpiration;
    }

    public void setIdentityDocumentNumber(String identityDocumentNumber) {
        IdentityDocumentNumber = identityDocumentNumber;
    }

    /**
     * Compares the argument, ignoring case, with the leisure, business and other purpose strings
     * fetched through Utils.getString. On the first match it stores the fixed word Leisure,
     * Business or Other; any other text is stored as given. A null argument throws
     * NullPointerException before any lookup.
     */
    public void setIdentityDocumentType(String identityDocumentType, Context context) {
        if (identityDocumentType.equalsIgnoreCase(Utils.getString(context, R.string.checkIn_purpose_leisure)))
            IdentityDocumentType = "Leisure";
        else if (identityDocumentType.equalsIgnoreCase(Utils.getString(context, R.string.checkIn_purpose_business)))
            IdentityDocumentType = "Business";
        else if (identityDocumentType.equalsIgnoreCase(Utils.getString(context, R.string.checkIn_purpose_other)))
            IdentityDocumentType = "Other";
        else
            IdentityDocumentType = identityDocumentType;
    }
}
