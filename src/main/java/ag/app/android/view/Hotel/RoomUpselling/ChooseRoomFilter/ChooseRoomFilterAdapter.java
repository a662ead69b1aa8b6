/*
 * Shows one row per feature category, and each row holds a horizontal list of that category's room
 * features. A new FeatureFilterAdapter builds that list on every bind. A tap on a feature toggles
 * the selected flag stored on the RoomFeature itself, and the nested adapter reports it back
 * through applyFilter here. This adapter keeps the running list of selected features and passes
 * the whole list to its IChooseRoomFilterAdapter listener after every change, so the listener
 * always sees the full current selection.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter;

import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.FeatureModel;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ChooseRoomFilterItemBinding;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ChooseRoomFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FeatureFilterAdapter.FeatureFilterCallback{
  
  public Context context;
  public FontProvider fontProvider;
  public int hotelColor;
  /**
   * Selected features in the order they were chosen, shared by all category rows.
   */
  public List<RoomFeature> filtersToApply = new ArrayList<>();

  public ArrayList<FeatureModel> features;
  public IChooseRoomFilterAdapter listener;

  /**
   * Called by the nested adapters after a feature's selected flag has already been flipped. A
   * selected feature is appended and a deselected one removes its first equal entry, and either
   * way the full list is passed on. For example, selecting A, then B, then deselecting A leaves
   * the listener with [B].
   */
  @Override public void applyFilter(RoomFeature result) {
    if (result.isSelected()){
      filtersToApply.add(result);
      listener.applyFilters(filtersToApply);
    }else {
      filtersToApply.remove(result);
      listener.applyFilters(filtersToApply);
    }
  }

  /**
   * Provides a reference to the type of views that you are using (custom ViewHolder)
   */
  public final class ChooseRoomFilterViewHolder extends RecyclerView.ViewHolder {

    public AgSideScrollerRecyclerView filterList;
    public TextView filterName;
    /**
     * The tap listener currently attached to filterList, kept so that a rebind of this recycled
     * holder can remove it first.
     */
    private RecyclerView.OnItemTouchListener touchListener;

    public ChooseRoomFilterViewHolder(final ChooseRoomFilterItemBinding binding) {
      super(binding.getRoot());

      this.filterList = binding.filterList;
      this.filterName = binding.filterName;

      fontProvider.setPoppinsBold(filterName);
    }
  }

  /**
   * Initialize the dataset of the Adapter.
   *
   * @param context the context used to build the nested feature lists
   * @param fontProvider the provider of the fonts applied to the item views
   */
  public ChooseRoomFilterAdapter(final Context context, final FontProvider fontProvider, final Set<FeatureModel> features, final int hotelColor,  final IChooseRoomFilterAdapter listener) {
    // The set is copied into a list so categories can be reached by position, and their order
    // follows the set's iteration order.
    this.features = new ArrayList<>(features);
    this.context = context;
    this.fontProvider = fontProvider;
    this.hotelColor = hotelColor;
    this.listener = listener;
  }

  // Create new views (invoked by the layout manager)
  @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
    // Create a new view.
    final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.choose_room_filter_item, viewGroup, false);
    // missingId tracks which lookup is being tried so the exception names the absent view, e.g.
    // filter_name when filter_list was found.
    int missingId = R.id.filter_list;
    final AgSideScrollerRecyclerView filterList = ViewBindings.findChildViewById(view, R.id.filter_list);
    if (filterList != null) {
      missingId = R.id.filter_name;
      final TextView filterName = ViewBindings.findChildViewById(view, R.id.filter_name);
      if (filterName != null) {
        final ChooseRoomFilterItemBinding binding = new ChooseRoomFilterItemBinding((ConstraintLayout) view, filterList, filterName);
        // Return view holder.
        return new ChooseRoomFilterViewHolder(binding);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  // Replace the contents of a view (invoked by the layout manager)
  @Override public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final FeatureModel feature = features.get(position);

    final ChooseRoomFilterViewHolder chooseRoomFilterViewHolder = (ChooseRoomFilterViewHolder) viewHolder;

    chooseRoomFilterViewHolder.filterName.setText(feature.getCategory());
    // A fresh nested adapter per bind reads selection straight from the RoomFeature objects, so
    // chosen features stay highlighted after the row is recycled.
    FeatureFilterAdapter adapter = new FeatureFilterAdapter(context, fontProvider, feature.getRoomFeatures(), hotelColor, this);

    adapter.setHasStableIds(true);

    chooseRoomFilterViewHolder.filterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    chooseRoomFilterViewHolder.filterList.setHasFixedSize(true);
    chooseRoomFilterViewHolder.filterList.setAdapter(adapter);

    // If the old listener were not removed, a reused holder would carry two listeners and one tap
    // would toggle a feature twice, leaving it unchanged.
    if (chooseRoomFilterViewHolder.touchListener != null) {
      chooseRoomFilterViewHolder.filterList.removeOnItemTouchListener(chooseRoomFilterViewHolder.touchListener);
    }
    chooseRoomFilterViewHolder.touchListener =
      new RecyclerItemClickListener(context, position1 -> {
        // Disabled features ignore taps. Otherwise the flag is flipped first, applyFilter then
        // adds or removes the feature according to the new value, and the nested list is redrawn
        // to show the new state.
        final RoomFeature result = adapter.roomFeatures.get(position1);
        if (!result.isDisabled()) {
          result.setSelected(!result.isSelected());
          if (result.isSelected()) adapter.listener.applyFilter(result);
          else adapter.listener.applyFilter(result);
          adapter.notifyDataSetChanged();
        }
      });
    chooseRoomFilterViewHolder.filterList.addOnItemTouchListener(chooseRoomFilterViewHolder.touchListener);
  }

  // Return the size of your dataset (invoked by the layout manager)
  @Override public int getItemCount() {
    if (features != null) return features.size();
    return 1;
  }

  public interface IChooseRoomFilterAdapter {
    void applyFilters(List<RoomFeature> filtersToApply);
  }
}
