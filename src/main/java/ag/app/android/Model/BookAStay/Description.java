package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * A text of the hotel content api, e.g. the description of a zone or board.
 */
public class Description implements Serializable {
    private String content;
}
