/*
 * Lists hotel floors, each with a floor label and a pluralised room count, from a list of Filters
 * held by reference. The label is chosen from the description text. There are special strings for
 * the ground floor and for descriptions ending in 1, 2 or 3, and a formatted numbered string for
 * the rest. Floors with no rooms are drawn at half opacity. The adapter only displays and has no
 * click handling.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.FilterFloorTextBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class FilterFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  public final Context context;
  public final FontProvider fontProvider;
  /**
   * This field is public and not final, so the owner can replace the list. After a replacement the
   * owner must call a notify method before the list redraws.
   */
  public List<Filters> floorList;

  /**
   * Provides a reference to the type of views that you are using (custom ViewHolder)
   */
  public final class FilterFloorViewHolder extends RecyclerView.ViewHolder {

    public TextView floorNumber;
    public TextView roomAmount;

    public FilterFloorViewHolder(final FilterFloorTextBinding binding) {
      super(binding.getRoot());

      this.floorNumber = binding.floorNumber;
      this.roomAmount = binding.roomAmount;

      fontProvider.setPoppinsBold(floorNumber);
      fontProvider.setPoppinsRegular(roomAmount);
    }
  }

  /**
   * Initialize the dataset of the Adapter.
   *
   * @param context the context used to load resources
   * @param fontProvider the provider of the fonts applied to the item views
   */
  public FilterFloorAdapter(final Context context, final FontProvider fontProvider, final List<Filters> floorList) {
    this.context = context;
    this.fontProvider = fontProvider;
    this.floorList = floorList;
  }

  // Create new views (invoked by the layout manager)
  @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
    // Create a new view.
    final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_floor_text, viewGroup, false);
    final ConstraintLayout layout = (ConstraintLayout) view;
    // missingId tracks which lookup is being tried so the exception names the absent view, e.g.
    // room_amount when floor_number was found.
    int missingId = R.id.floor_number;
    final TextView floorNumber = ViewBindings.findChildViewById(view, R.id.floor_number);
    if (floorNumber != null) {
      missingId = R.id.room_amount;
      final TextView roomAmount = ViewBindings.findChildViewById(view, R.id.room_amount);
      if (roomAmount != null) {
        final FilterFloorTextBinding binding = new FilterFloorTextBinding(layout, floorNumber, roomAmount);
        // Return view holder.
        return new FilterFloorViewHolder(binding);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  // Replace the contents of a view (invoked by the layout manager)
  @Override public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final Filters filters = this.floorList.get(position);

    final FilterFloorViewHolder filterFilterFloorViewHolder = (FilterFloorViewHolder) viewHolder;

    if (filters.getDescription() != null) {
      // The checks compare text and run in order. "0" picks the ground floor string and "1" the
      // first floor string, while "11" is excluded from the endsWith test and falls through to the
      // numbered string with "11" as its argument.
      if(filters.getDescription().equals("0")) {
        filterFilterFloorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_groundFloor));

      } else if (filters.getDescription().endsWith("1") && !filters.getDescription().equals("11")) {
        filterFilterFloorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_firstFloor));

      } else if (filters.getDescription().endsWith("2") && !filters.getDescription().equals("12")) {
        filterFilterFloorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_secondFloor));

      } else if (filters.getDescription().endsWith("3") && !filters.getDescription().equals("13")) {
        filterFilterFloorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_thirdFloor));
      } else {
        // The raw description is the format argument, e.g. "5" fills the common_numberFloor
        // pattern with 5.
        filterFilterFloorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_numberFloor, filters.getDescription()));
      }
    }
    // The room count is both the plural selector and the format argument, so in English 1 picks
    // the singular form and 3 the other form.
    filterFilterFloorViewHolder.roomAmount.setText(context.getResources().getQuantityString(R.plurals.rooms, filters.getNumberOfRooms(), filters.getNumberOfRooms()));
    // Both alpha values are set in each branch because a recycled holder would otherwise keep the
    // faded look of an earlier empty floor.
    if (filters.getNumberOfRooms() != 0) {
      filterFilterFloorViewHolder.floorNumber.setAlpha(1);
      filterFilterFloorViewHolder.roomAmount.setAlpha(1);
    }
    else {
      filterFilterFloorViewHolder.floorNumber.setAlpha(0.5f);
      filterFilterFloorViewHolder.roomAmount.setAlpha(0.5f);
    }
  }

  // Return the size of your dataset (invoked by the layout manager)
  @Override public int getItemCount() {
    // A null list shows no floors.
    if (floorList != null) return floorList.size();
    return 0;
  }
}
