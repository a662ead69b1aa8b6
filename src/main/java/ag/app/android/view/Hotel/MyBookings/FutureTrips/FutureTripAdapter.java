/*
 * Shows a list of upcoming trips in a RecyclerView, one card per trip. onCreateViewHolder inflates
 * the card layout, checks its four required child views and wraps them in a FutureTripViewHolder,
 * which also applies the fonts once. onBindViewHolder then fills a holder with one trip's date
 * range, title and image, loading the image with Glide. Holders are reused across positions, which
 * is why the title and image are cleared when a trip has none.
 */
package ag.app.android.view.Hotel.MyBookings.FutureTrips;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FutureTripLayoutBinding;
import ag.app.android.view.Hotel.MyBookings.Bookings.BookingsView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class FutureTripAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final BookingsView listener;
    public final FontProvider fontProvider;
    /**
     * Not final, so the list can be replaced; a null list is shown as empty by getItemCount.
     */
    public List<FutureTrip> trips;

    public FutureTripAdapter(List<FutureTrip> trips, Context context, BookingsView fragment, FontProvider fontProvider) {
        this.trips = trips;
        this.listener = fragment;
        this.context = context;
        this.fontProvider = fontProvider;
    }

    @Override
    public int getItemCount() {
        return trips == null ? 0 : trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a FutureTripViewHolder.
        FutureTripViewHolder holder = (FutureTripViewHolder) viewHolder;
        FutureTrip trip = trips.get(position);
        // A null entry binds nothing, so the recycled holder keeps whatever an earlier trip put
        // there.
        if (trip != null) {
            String toWhen = Utils.getString(context, R.string.calendarEvent_toWhen);
            // Any parse failure is printed and swallowed, and the date text is then left as the
            // holder last had it.
            try {
                // A blank end date uses the to-when string instead, so an open-ended trip reads as
                // its start date, a dash, then that text.
                String date = !TextUtils.isBlank(trip.getEndDate()) ? DateUtils.parseDateBackToString(trip.getEndDate()) : toWhen ;
                holder.tripDateText.setText(String.format("%s - %s", DateUtils.parseDateBackToString(trip.getStartDate()), date));
            } catch (Exception e) { e.printStackTrace(); }

            // A blank title clears the title text.
            if (!TextUtils.isBlank(trip.getLocationTitle())) {
                holder.tripTitleText.setText(trip.getLocationTitle());
            } else {
                holder.tripTitleText.setText("");
            }

            // A null URL cancels any pending load and clears the image. A URL that fails to load falls back to the
            // no-image drawable.
            if (trip.getImageURL() != null) {
                String tripImage = trip.getImageURL();
                Drawable defaultPicture = Utils.getDrawable(context, R.drawable.ic_no_image);
                Glide.with(context).load(tripImage).apply(new RequestOptions().error(defaultPicture)).into(holder.tripImage);
            } else {
                // Clearing matters for reused holders: without it a load started for an earlier
                // trip could still land in this image view.
                Glide.with(context).clear(holder.tripImage);
                holder.tripImage.setImageDrawable(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.future_trip_layout, parent, false);
        // id of the first required child view that is missing, for the error message
        int missingId = R.id.manage_reservations_text;
        TextView manageReservationsText = ViewBindings.findChildViewById(view, R.id.manage_reservations_text);
        // Each lookup runs only if the one before succeeded, and missingId is moved forward first,
        // so the exception names the first view that is absent.
        if (manageReservationsText != null) {
            missingId = R.id.trip_date_text;
            TextView tripDateText = ViewBindings.findChildViewById(view, R.id.trip_date_text);
            if (tripDateText != null) {
                missingId = R.id.trip_image;
                ImageView tripImage = ViewBindings.findChildViewById(view, R.id.trip_image);
                if (tripImage != null) {
                    missingId = R.id.trip_title_text;
                    TextView tripTitleText = ViewBindings.findChildViewById(view, R.id.trip_title_text);
                    if (tripTitleText != null) {
                        // The layout's root must be a CardView, or this cast throws
                        // ClassCastException.
                        FutureTripLayoutBinding binding = new FutureTripLayoutBinding((CardView) view, manageReservationsText, tripDateText, tripImage, tripTitleText);
                        return new FutureTripViewHolder(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inner rather than static, so its constructor can reach the adapter's fontProvider.
     */
    public final class FutureTripViewHolder extends RecyclerView.ViewHolder {

        public TextView tripDateText;
        public TextView tripTitleText;
        public ImageView tripImage;
        public TextView manageReservationsText;

        public FutureTripViewHolder(FutureTripLayoutBinding binding) {
            super(binding.rootView);

            this.tripDateText = binding.tripDateText;
            this.tripTitleText = binding.tripTitleText;
            this.tripImage = binding.tripImage;
            this.manageReservationsText = binding.manageReservationsText;

            // Fonts are set once when the holder is created, not on every bind, since they do not
            // depend on the trip.
            fontProvider.setFont(tripDateText, "Poppins-Regular");
            fontProvider.setFont(tripTitleText, "Poppins-Bold");
            fontProvider.setFont(manageReservationsText, "Poppins-Bold");

        }
    }
}
