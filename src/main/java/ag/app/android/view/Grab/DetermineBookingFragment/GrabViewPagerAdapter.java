/*
 * Pages through found bookings, one DetermineGrabItem per booking, tinted with the hotel color.
 * The list is sorted in place by booking state when the adapter is built, so the caller's list
 * changes order too. The 1-based page numbers shown on items follow that sorted order. Each page
 * forwards two actions to the DetermineBookingView: rejecting a booking passes that single
 * booking, while adding a booking number passes the whole list. getItemPosition returns
 * POSITION_NONE, so notifyDataSetChanged rebuilds every page instead of reusing old ones.
 * setPrimaryItem records the page in view and getCurrentPMSNumber reads that index back, so
 * currentPosition must lie within grabModels.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Utils.ChoosePropertyComparators;
import ag.app.android.view.Components.DetermineGrabItem;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

public final class GrabViewPagerAdapter extends PagerAdapter {

    public final Context context;
    public final DetermineBookingView listener;
    public final String hotelColor;
    public List<DetermineGrabResponseModel> grabModels;

    public GrabViewPagerAdapter(List<DetermineGrabResponseModel> grabModels, DetermineBookingView listener, Context context, String hotelColor) {
        this.grabModels = grabModels;
        sortBookings();
        this.listener = listener;
        this.context = context;
        this.hotelColor = hotelColor;
    }

    @Override
    public final int getCount() {
        return grabModels.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int i) {
        DetermineGrabResponseModel grabResponseModel = grabModels.get(i);
        DetermineGrabItem item = new DetermineGrabItem(context);
        item.setupView(grabResponseModel, i+1, hotelColor);
        item.setNotMyBookingListener(view -> listener.notMyBooking(grabResponseModel));
        item.setOnAddBookingNumberListener(view -> {
            item.binding.addBookingNumber.showLoading();
            listener.addBookingNumberForBooking(grabModels);
            // The spinner is hidden after 1.5 seconds on the current thread's looper, whatever the
            // listener does with the request.
            new Handler().postDelayed(() -> item.binding.addBookingNumber.hideLoading(), 1500);
        });
        ((ViewPager) container).addView(item, 0);
        return item;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The page shown; the pager reports it. */
    public int currentPosition;

    @Override
    public final void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    /** The hotel's booking number of the booking on the page shown. */
    public final String getCurrentPMSNumber() {
        return grabModels.get(currentPosition).getPMSBookingNumber();
    }

    public final void sortBookings() {
        Collections.sort(grabModels, ChoosePropertyComparators.BOOKING_STATE);
    }
}
