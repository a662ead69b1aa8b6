package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * A hotel's comment on a rate for the dates it applies to.
 */
public class RateComment implements Serializable {
    private String dateStart;
    private String dateEnd;
    private String description;
}
