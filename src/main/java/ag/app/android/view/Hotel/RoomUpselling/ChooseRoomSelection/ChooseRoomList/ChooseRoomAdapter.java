/*
 * Shows a RecyclerView list of available rooms in which some entries act as section headers. Each
 * AvailableRoomModel flagged as an adapter header becomes a bold text row showing its available
 * status, and every other entry becomes a room row. The constructor copies the list and parses the
 * color string once. onCreateViewHolder builds the two holder kinds from inflated layouts, and
 * onBindViewHolder fills them. Tapping a room row reaches the parent fragment of the callback and
 * asks it to show the detail view for that room and the booking.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.AgListHeaderLeftBinding;
import ag.app.android.aeroguest.databinding.ChooseRoomListItemBinding;
import ag.app.android.view.Components.ChooseRoomItem;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorSelectionCallback;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChooseRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ReservationModel booking;
    public ArrayList list;
    public final FontProvider fontProvider;
    public final int color;
    public final FloorSelectionCallback callback;

    public ChooseRoomAdapter(
            ReservationModel booking,
            List<AvailableRoomModel> list,
            FontProvider fontProvider,
            String color,
            FloorSelectionCallback callback) {

        this.booking = booking;
        this.fontProvider = fontProvider;
        // Copies the element references, so later changes to the caller's list cannot shift
        // positions without a notify call.
        this.list = new ArrayList(list);
        // Parsed once here so every bind reuses the int. For example, "#FF0000" becomes opaque
        // red; a string Color cannot parse throws IllegalArgumentException while the adapter is
        // being built.
        this.color = Color.parseColor(color);
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Header entries get type 0 and room entries type 1. onCreateViewHolder treats any type
        // other than 0 as a room row.
        final AvailableRoomModel model = (AvailableRoomModel) list.get(position);
        if (model.isAnAdapterHeader()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AvailableRoomModel model = (AvailableRoomModel) list.get(position);
        // Recomputes the type for the same position, so each cast below matches the holder that
        // onCreateViewHolder created for it.
        switch (getItemViewType(position)) {
            case 0: {
                final ChooseRoomHeaderViewHolder chooseRoomHeaderViewHolder = (ChooseRoomHeaderViewHolder)holder;
                chooseRoomHeaderViewHolder.headerListText.setText(model.getAvailableStatus());
                break;
            }
            case 1: {
                final ChooseRoomViewHolder chooseRoomViewHolder = (ChooseRoomViewHolder)holder;
                chooseRoomViewHolder.chooseRoomItem.setRoom(model, color);
                // The listener is set again on every bind, so a recycled row's click always refers
                // to the model currently bound to it.
                chooseRoomViewHolder.chooseRoomItem.setOnRoomClickedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This cast runs before the try block, so the callback has to be a
                        // ChooseRoomListFragment for the click to reach the parent.
                        final Fragment fragment = (ChooseRoomListFragment)callback;
                        Objects.requireNonNull(fragment);
                        try {
                            // getParentFragment returns null for a fragment hosted directly by an
                            // activity, and then the click does nothing. A parent of another type
                            // fails the cast, and the exception is printed rather than thrown.
                            final ChooseRoomFlowView parentFragment = (ChooseRoomFlowView) fragment.getParentFragment();
                            if (parentFragment != null) {
                                parentFragment.showDetailFragment(model, booking);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch(viewType) {
            case 0: {
                final View view = inflater.inflate(R.layout.ag_list_header_left, parent, false);
                // When the inflated layout lacks this id, the exception below names the missing
                // resource instead of failing later on a null view.
                final TextView headerListText = (TextView) ViewBindings.findChildViewById(view, R.id.header_list_text);
                if (headerListText == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.header_list_text)));
                }
                return new ChooseRoomHeaderViewHolder(new AgListHeaderLeftBinding((LinearLayout) view, headerListText));
            }
            default: {
                final View view = inflater.inflate(R.layout.choose_room_list_item, parent, false);
                final ChooseRoomItem chooseRoomItem = (ChooseRoomItem) ViewBindings.findChildViewById(view, R.id.choose_room_item);
                if (chooseRoomItem == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.choose_room_item)));
                }
                return new ChooseRoomViewHolder(new ChooseRoomListItemBinding((LinearLayout) view, chooseRoomItem));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list field is public and not final, so a null value is treated as an empty list
        // rather than throwing.
        return list != null ? list.size() : 0;
    }

    /**
     * Not static, so it can reach the adapter's fontProvider. The bold font is applied once when
     * the holder is created, not on each bind.
     */
    public final class ChooseRoomHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerListText;

        public ChooseRoomHeaderViewHolder(AgListHeaderLeftBinding binding) {
            super(binding.getRoot());
            headerListText = binding.headerListText;
            fontProvider.setPoppinsBold(headerListText);
        }
    }

    public static final class ChooseRoomViewHolder extends RecyclerView.ViewHolder {

        public ChooseRoomItem chooseRoomItem;

        public ChooseRoomViewHolder(ChooseRoomListItemBinding binding) {
            super(binding.getRoot());
            chooseRoomItem = binding.chooseRoomItem;
        }
    }
}
