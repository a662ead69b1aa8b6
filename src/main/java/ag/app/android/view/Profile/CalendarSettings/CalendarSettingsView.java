/*
 * Marker view contract for calendar settings that adds nothing to the base view.
 */
package ag.app.android.view.Profile.CalendarSettings;

import ag.app.android.mvp.View;

public interface CalendarSettingsView extends View
{
}
