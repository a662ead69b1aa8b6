/*
 * One-entry map recording a single check-in button click for metric logging.
 */
package ag.app.android.view.Hotel.CheckIn;

import java.util.HashMap;

class CheckInButtonClickMetric extends HashMap<String, Integer> {

    {
        put("CheckinButtonClick", 1);
    }

}
