/*
 * Shows one row per floor filter in a RecyclerView, highlights the selected floor in the hotel
 * colour, and dims floors that have no rooms. Selection changes go through handleFloorClicked,
 * which deselects the other floors, redraws, and reports the floor's description to the
 * IFloorAdapter listener. floorList is public and is also replaced and redrawn by
 * ChooseRoomSelectionHelper, so selection state lives in the Filters objects, not in the adapter.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FloorTextBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

public final class FloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FontProvider fontProvider;
    public final Context context;
    public List<Filters> floorList;
    public IFloorAdapter listener;
    public int hotelColor;


    public FloorAdapter(final Context context, final FontProvider fontProvider, final List<Filters> floorList, final IFloorAdapter listener, final String hexColor) {
        this.context = context;
        this.fontProvider = fontProvider;
        this.floorList = floorList;
        this.listener = listener;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as
        // one that is not in the #RRGGBB or #AARRGGBB form, so construction fails on such input.
        this.hotelColor = Color.parseColor(hexColor);
    }

    /**
     * Returns the index of the first selected entry, or -1 when none is selected; the helper
     * treats -1 as having no current floor.
     */
    public final int getCurrentFloorPosition() {
        Filters currentFloorSelected = floorList.stream()
                .filter(Filters::isSelected).findFirst()
                .orElse(null);

        return currentFloorSelected != null ? floorList.indexOf(currentFloorSelected) : -1;
    }

    @Override
    public final int getItemCount() {
        // A null list shows no rows.
        return floorList != null ? floorList.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final FloorTextBinding binding = FloorTextBinding.inflate(inflater, parent, false);
        return new FloorViewHolder(binding);
    }

    public final void handleFloorClicked(int position) {
        Filters floor = floorList.get(position);
        // A floor with zero or fewer rooms ignores the click, and both the selection and the
        // listener are left untouched.
        if (floor.getNumberOfRooms() <= 0) {
            return;
        }

        for (Filters currentFilter : floorList) {
            // Comparison uses Filters.equals, so entries equal to the clicked one keep their
            // current flag.
            if (!currentFilter.equals(floor)) {
                currentFilter.setSelected(false);
            }
        }
        floor.setSelected(true);
        // A full redraw is needed because both the previously selected row and the new one change
        // appearance.
        notifyDataSetChanged();
        listener.onFloorClick(floor.getDescription());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Filters floor = floorList.get(position);

        FloorViewHolder floorViewHolder = (FloorViewHolder) holder;
        // With a null description the label is not set at all.
        if (floor.getDescription() != null) {
            // Descriptions are matched as text. "0" is the ground floor, and endings 1, 2 and 3
            // give the first, second and third floor strings, except for "11", "12" and "13". For
            // example, "21" gets the first-floor string, while "11" and "4" get the numbered
            // format.
            if (floor.getDescription().equals("0")) {
                floorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_groundFloor));
            } else {
                if (floor.getDescription().endsWith("1") && !floor.getDescription().equals("11")) {
                    floorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_firstFloor));
                } else if (floor.getDescription().endsWith("2") && !floor.getDescription().equals("12")) {
                    floorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_secondFloor));
                } else if (floor.getDescription().endsWith("3") && !floor.getDescription().equals("13")) {
                    floorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_thirdFloor));
                } else {
                    floorViewHolder.floorNumber.setText(context.getResources().getString(R.string.common_numberFloor, floor.getDescription()));
                }
            }
        }
        // The room count both picks the plural form and fills its format argument.
        floorViewHolder.roomAmount.setText(context.getResources().getQuantityString(R.plurals.rooms, floor.getNumberOfRooms(), floor.getNumberOfRooms()));

        if (floor.isSelected()) {
            // This purple tint is immediately replaced by the hotel colour parsed in the
            // constructor.
            floorViewHolder.floorLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(context, R.color.AG_Purple)));
            try {
                floorViewHolder.floorLayout.setBackgroundTintList(ColorStateList.valueOf(hotelColor));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            floorViewHolder.roomAmount.setTextColor(context.getResources().getColor(R.color.AG_PureWhite));
            floorViewHolder.floorNumber.setTextColor(context.getResources().getColor(R.color.AG_PureWhite));
        } else {

            // Unselected rows clear the tint, so a recycled row does not keep an old highlight.
            floorViewHolder.floorLayout.setBackgroundTintList(null);
            floorViewHolder.roomAmount.setTextColor(context.getResources().getColor(R.color.AG_Black));
            floorViewHolder.floorNumber.setTextColor(context.getResources().getColor(R.color.AG_Black));
        }

        // Empty floors are drawn at half opacity, matching handleFloorClicked ignoring them.
        if (floor.getNumberOfRooms() != 0) {
            floorViewHolder.floorLayout.setAlpha(1.0f);
        } else {
            floorViewHolder.floorLayout.setAlpha(0.5f);
        }

    }

    public interface IFloorAdapter {
        /**
         * Receives the description of a floor that has rooms and has just become selected.
         */
        void onFloorClick(String floorCode);
    }

    /**
     * An inner class, so its constructor can use the adapter's fontProvider to style both text
     * views.
     */
    public final class FloorViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout floorLayout;
        public TextView floorNumber, roomAmount;

        public FloorViewHolder(FloorTextBinding binding) {
            super(binding.getRoot());

            floorLayout = binding.floorLayout;
            floorNumber = binding.floorNumber;
            roomAmount = binding.roomAmount;

            fontProvider.setPoppinsBold(floorNumber);
            fontProvider.setPoppinsRegular(roomAmount);
        }
    }

    /**
     * Returns the first entry with rooms in list order, or null when none has any rooms.
     */
    public final Filters getFirstAvailableFloor() {
        return floorList.stream()
                .filter(o -> o.getNumberOfRooms() > 0)
                .findFirst()
                .orElse(null);
    }
}
