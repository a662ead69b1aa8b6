/*
 * Supplies a ViewPager with one BookingViewPagerItem page per reservation in the list. Each page's
 * reservation layout reports its button clicks back to this adapter. The adapter forwards those
 * clicks, and taps on the layout itself, to the view passed in, cast to BookingAdapter. The unread
 * message count shown on each page comes from the notification controller, looked up by
 * reservation id.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.view.Components.BookingViewPagerItem;
import ag.app.android.view.Components.ReservationLayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class BookingItemViewPageAdapter extends PagerAdapter implements ReservationLayout.IOnClick {

    /**
     * Not final, so the list can be swapped after construction; getCount reads its current size
     * each time the pager asks.
     */
    public List<ReservationModel> bookings;
    public final Context context;
    public final ViewPagerAdapterView viewPagerAdapterView;
    public final BookingNotificationController bookingNotificationController;
    public BookingItemViewPageAdapter(List<ReservationModel> bookings, Context context, BookingNotificationController bookingNotificationController, ViewPagerAdapterView viewPagerAdapterView) {
        super();
        this.bookings = bookings;
        this.context = context;
        this.bookingNotificationController = bookingNotificationController;
        this.viewPagerAdapterView = viewPagerAdapterView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ReservationModel currentBooking;
        // A null entry fails the instanceof test, so an empty item is returned without being added
        // to the container.
        if (bookings.get(position) instanceof ReservationModel) {
            currentBooking = bookings.get(position);
        } else {
            return new BookingViewPagerItem(context);
        }
        BookingViewPagerItem bookingViewPagerItem = new BookingViewPagerItem(context);
        bookingViewPagerItem.setBooking(currentBooking);
        bookingViewPagerItem.getReservationLayout().setListener(this);
        // The view given to the constructor must be a BookingAdapter, or this cast throws when the
        // layout is tapped.
        bookingViewPagerItem.getReservationLayout().setOnClickListener(v -> ((BookingAdapter) viewPagerAdapterView).goToBookingDetailPage(currentBooking, bookingViewPagerItem));
        bookingViewPagerItem.getReservationLayout().setAmountOfMessages(bookingNotificationController.getBookingMessageCount(currentBooking.getId()));
        bookingViewPagerItem.getReservationLayout().showMessaging();
        ((ViewPager) container).addView(bookingViewPagerItem,0);
        // The page view doubles as the key object, which lets isViewFromObject match by identity
        // and destroyItem cast it straight back to a View.
        return bookingViewPagerItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bookings.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



    /**
     * Uses the same BookingAdapter cast as the tap handler, so the same constructor requirement
     * applies.
     */
    @Override
    public void onButtonClicked(String button, ReservationModel currentBooking, ReservationLayout reservationLayout) {
        ((BookingAdapter) viewPagerAdapterView).enterHotelUniverse(button, currentBooking, reservationLayout);
    }

    public interface ViewPagerAdapterView {
    }

}
