/*
 * Shows a list of strings as bullet lines in a RecyclerView. Each holder is inflated through view
 * binding and gets its font once, when it is created. Binding only sets the text and color, so
 * recycled holders keep the font.
 */
package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SimpleStringListItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class RoomDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> roomDetails;
    public final FontProvider fontProvider;
    public final Context context;

    public RoomDetailListAdapter(List<String> roomDetails, FontProvider fontProvider, Context context) {

        this.roomDetails = roomDetails;
        this.fontProvider = fontProvider;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Every view type gets the same holder, which makes the cast in onBindViewHolder hold;
        // false leaves attaching the row to RecyclerView.
        return new RoomDetailViewHolder(SimpleStringListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RoomDetailViewHolder holder1 = (RoomDetailViewHolder) holder;
        String facility = roomDetails.get(position);
        // A middle dot and a space go before the entry, so "Wi-Fi" shows as "· Wi-Fi".
        holder1.roomDetailName.setText(String.format("\u00b7 %s", facility));
        holder1.roomDetailName.setTextColor(Utils.getColor(context, R.color.AG_Black));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return roomDetails != null ? roomDetails.size() : 0;
    }

    /**
     * Not static, so it can reach the adapter's fontProvider.
     */
    public final class RoomDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView roomDetailName;

        public RoomDetailViewHolder(SimpleStringListItemBinding binding) {
            super(binding.getRoot());
            roomDetailName = binding.listItemText;
            fontProvider.setPoppinsRegular((roomDetailName));
        }
    }
}
