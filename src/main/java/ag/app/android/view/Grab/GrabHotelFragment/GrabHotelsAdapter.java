/*
 * Binds a list of GrabHotelModel to a RecyclerView with two row kinds: a header row when an
 * element's list type is 1, and a hotel row for any other type. getItemViewType reads the type
 * from each element, onCreateViewHolder builds the matching holder, and onBindViewHolder casts to
 * it, so these three must agree on the type numbers. Tapping a hotel row turns on its loading
 * state, hands the model and its image view to the GrabHotelView listener, and turns loading off
 * one second later.
 */
package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.AgListHeaderBinding;
import ag.app.android.aeroguest.databinding.GrabHotelListItemBinding;
import ag.app.android.view.Components.GrabHotelItem;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class GrabHotelsAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 rows and getItemViewType is never reached.
     */
    public List<GrabHotelModel> hotels;
    public final GrabHotelView listener;
    public final FontProvider fontProvider;
    
    public GrabHotelsAdapter(final List<GrabHotelModel> hotels, final FontProvider fontProvider, final GrabHotelView listener) {
        this.hotels = hotels;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }
    
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final GrabHotelModel grabHotelModel = this.hotels.get(n);
        // The cast to SectionViewHolder holds because onCreateViewHolder built a SectionViewHolder
        // for the same type 1.
        if (this.getItemViewType(n) == 1) {
            ((SectionViewHolder)viewHolder).sectionHeader.setText(grabHotelModel.getHeaderText());
        }
        else if (grabHotelModel != null) {
            final HotelViewHolder hotelViewHolder = (HotelViewHolder)viewHolder;
            hotelViewHolder.grabHotelItem.setHotel(grabHotelModel);
            // Gives each image a name unique to its position, so position 3 gets "grabImage3" and
            // a shared-element transition can find the tapped image.
            hotelViewHolder.grabHotelItem.getHotelImage().setTransitionName("grabImage" + n);
            hotelViewHolder.grabHotelItem.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                public final void onClick(final View view) {
                    final ImageView hotelImage = hotelViewHolder.grabHotelItem.getHotelImage();
                    hotelViewHolder.grabHotelItem.showLoading(true);
                    GrabHotelsAdapter.this.listener.onHotelClicked(grabHotelModel, hotelImage);
                    // The Handler is tied to the thread running onClick, so the loading state is
                    // cleared on that thread after 1000 ms, whether or not the listener has
                    // finished.
                    new Handler().postDelayed((Runnable)new Runnable() {
                        @Override
                        public final void run() {
                            hotelViewHolder.grabHotelItem.showLoading(false);
                        }
                    }, 1000L);
                }
            });
        }
    }
    
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Type 1 becomes a header row, and every other type becomes a hotel row.
        if (n == 1) {
            return new SectionViewHolder(AgListHeaderBinding.inflate(from, viewGroup));
        }
        final View view = from.inflate(R.layout.grab_hotel_list_item, viewGroup, false);
        final GrabHotelItem grabHotelItem = (GrabHotelItem) ViewBindings.findChildViewById(view, R.id.grab_hotel_item);
        // Binds the view by hand, so a layout without grab_hotel_item fails here with the missing
        // resource named, instead of failing later on bind.
        if (grabHotelItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.grab_hotel_item)));
        }
        return new HotelViewHolder(new GrabHotelListItemBinding((LinearLayout) view, grabHotelItem));
    }
    
    public final int getItemCount() {
        return (this.hotels != null) ? this.hotels.size() : 0;
    }
    
    public final int getItemViewType(final int n) {
        return (this.hotels != null) ? this.hotels.get(n).getListType() : 0;
    }
    
    /**
     * Inner, not static, because it reads the adapter's fontProvider to style the header text.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder
    {
        public TextView sectionHeader;
        
        public SectionViewHolder(final AgListHeaderBinding binding) {
            super(binding.rootView);
            this.sectionHeader = binding.headerListText;
            GrabHotelsAdapter.this.fontProvider.setPoppinsMedium(this.sectionHeader);
        }
    }
    
    public static final class HotelViewHolder extends RecyclerView.ViewHolder
    {
        public GrabHotelItem grabHotelItem;
        
        public HotelViewHolder(final GrabHotelListItemBinding binding) {
            super(binding.rootView);
            this.grabHotelItem = binding.grabHotelItem;
        }
    }
}
