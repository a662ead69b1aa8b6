package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * The name of a destination in the hotel content api.
 */
public class Name implements Serializable {
    private String content;
}
