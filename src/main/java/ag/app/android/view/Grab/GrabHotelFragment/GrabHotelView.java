/*
 * Contract for a screen that lists hotel models, reacts to a hotel tap with its image, and shows
 * loading and error states.
 */
package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import android.widget.ImageView;

import java.util.List;

public interface GrabHotelView extends View, Loading, ag.app.android.view.GenericInterfaces.Error {
    void showHotels(List<GrabHotelModel> hotelList);
    void onHotelClicked(GrabHotelModel grabHotel, ImageView hotelImage);
}
