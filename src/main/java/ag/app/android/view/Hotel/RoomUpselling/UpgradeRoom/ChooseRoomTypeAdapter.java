package ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom;

import ag.app.android.Model.RoomUpselling.RoomType;
import ag.app.android.view.Components.ChooseRoomComponent;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per room type the booking can be upgraded to, with its description and price from.
 */
public class ChooseRoomTypeAdapter extends RecyclerView.Adapter<ChooseRoomTypeAdapter.RoomTypeViewHolder> {
    public final List<RoomType> roomTypes;
    public final String color;
    public final String pricePrefix;
    public final ChooseRoomTypeView view;

    public ChooseRoomTypeAdapter(List<RoomType> roomTypes, String color, String pricePrefix, ChooseRoomTypeView view) {
        this.roomTypes = roomTypes;
        this.color = color;
        this.pricePrefix = pricePrefix;
        this.view = view;
    }

    @NonNull
    @Override
    public RoomTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChooseRoomComponent component = new ChooseRoomComponent(parent.getContext(), null);
        component.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RoomTypeViewHolder(component);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomTypeViewHolder holder, int position) {
        RoomType roomType = roomTypes.get(position);
        holder.component.setColor(color);
        holder.component.setHeaderText(roomType.getDescription() != null ? roomType.getDescription() : roomType.getType());
        holder.component.setImage(roomType.getImageUrl());
        if (roomType.getPrice() != null) {
            holder.component.setPricePrefix(pricePrefix);
            holder.component.setColoredPriceText(roomType.getCurrency() + " " + roomType.getPrice());
        } else {
            holder.component.setPricePrefix("");
            holder.component.setColoredPriceText("");
        }
        holder.component.getLayout().setOnClickListener(v -> view.onRoomTypeSelected(roomType));
    }

    @Override
    public int getItemCount() {
        return roomTypes.size();
    }

    public static class RoomTypeViewHolder extends RecyclerView.ViewHolder {
        public final ChooseRoomComponent component;

        public RoomTypeViewHolder(ChooseRoomComponent component) {
            super(component);
            this.component = component;
        }
    }
}
