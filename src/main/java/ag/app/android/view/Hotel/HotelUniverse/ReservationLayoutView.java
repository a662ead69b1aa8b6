package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.Key.Site;
import ag.app.android.mvp.View;

import java.util.List;

/**
 * What ReservationLayoutPresenter hands back to a booking card: the doors and key site of its
 * hotel, errors, and that notifications were switched on.
 */
public interface ReservationLayoutView extends View {
    void setupApiKey(List<Door> doors);

    void setSite(Site site);

    void showError(String message);

    void notificationsEnabled();
}
