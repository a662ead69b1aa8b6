/*
 * Feeds a RecyclerView with HotelFacility entries, one IconWithDescription row per entry.
 * onCreateViewHolder inflates and validates the row layout. onBindViewHolder copies the facility's
 * name and primary type into the row, and dims the row and shows a strike line when the facility
 * is unavailable.
 */
package ag.app.android.view.Components.FacilityComponent;

import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.IconWithDescriptionListItemBinding;
import ag.app.android.view.Components.IconWithDescription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class FacilityComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<HotelFacility> facilities;
    public final Context context;

    public static final class FacilityViewHolder extends RecyclerView.ViewHolder {
        public IconWithDescription facilityItem;

        public FacilityViewHolder(IconWithDescriptionListItemBinding binding) {
            super(binding.getRoot());
            facilityItem = binding.iconWithDescription;
        }
    }

    public FacilityComponentAdapter(List<HotelFacility> facilities, Context context) {
        this.facilities = facilities;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.icon_with_description_list_item, parent, false);
        IconWithDescription iconWithDescription = ViewBindings.findChildViewById(view, R.id.icon_with_description);
        // A layout without the icon_with_description child fails at once, with the resource name
        // of the missing ID in the message.
        if (iconWithDescription == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(R.id.icon_with_description)));
        }
        IconWithDescriptionListItemBinding binding = new IconWithDescriptionListItemBinding((LinearLayout) view, iconWithDescription);
        return new FacilityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FacilityViewHolder.
        FacilityViewHolder viewHolder = (FacilityViewHolder) holder;
        HotelFacility hotelFacility = facilities.get(position);
        // A null entry binds nothing, so the reused holder keeps whatever it showed before.
        if(hotelFacility != null) {
            viewHolder.facilityItem.setIconDescription(hotelFacility.getName());
            viewHolder.facilityItem.setImage(hotelFacility.getPrimaryType());
            IconWithDescription facilityItem = viewHolder.facilityItem;
            // Unavailable facilities are dimmed and struck through
            if (!hotelFacility.isAvailable()) {
                facilityItem.binding.iconDescription.setAlpha(0.25F);
                facilityItem.binding.iconGreyoutLine.setVisibility(View.VISIBLE);
                facilityItem.binding.iconImageView.setAlpha(0.25F);
            } else {
                facilityItem.binding.iconDescription.setAlpha(1.0F);
                facilityItem.binding.iconGreyoutLine.setVisibility(View.GONE);
                facilityItem.binding.iconImageView.setAlpha(1.0F);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return facilities != null ? facilities.size() : 0;
    }
}
