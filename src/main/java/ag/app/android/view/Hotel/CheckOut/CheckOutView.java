package ag.app.android.view.Hotel.CheckOut;

import ag.app.android.mvp.View;

/**
 * The check-out flow's screen as its steps see it.
 */
public interface CheckOutView extends View, ag.app.android.view.GenericInterfaces.Error {
    /**
     * The current step is done: show the next one, or end the flow after the last.
     */
    void progressStep();

    void setNavBarText(String title, String secondaryTitle);
}
