/*
 * Metric map recording one click of the key help-video button.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import java.util.HashMap;

class RoomKeyVideoHelpMetric extends HashMap<String, Integer> {
    {
        put("KeyVideoHelpButtonClicked", 1);
    }
}
