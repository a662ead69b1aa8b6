package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;
import java.util.Locale;

/**
 * The error code a dormakaba lock answers with when it denies access, with a text for the log.
 */
public class DormaKabaError implements Serializable {
    private final int Code;
    private final String Description;

    private DormaKabaError(int code, String description) {
        Code = code;
        Description = description;
    }

    public static DormaKabaError fromCode(int code) {
        return new DormaKabaError(code, String.format(Locale.US, "Lock denied access with error code 0x%02X", code));
    }

    public String getDescription() {
        return Description;
    }
}
