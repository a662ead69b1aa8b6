/*
 * Shows the guests a booking is shared with as a RecyclerView list, each row with an avatar, a
 * display name and a red remove control. Tapping a row passes its guest and bound position to
 * listener, which the constructor leaves null, so it has to be assigned before any row is tapped.
 * items is read directly, so the caller owns the list and must notify the adapter when it changes.
 */
package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SharedWithListItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class SharedWithAdapter extends RecyclerView.Adapter<SharedWithAdapter.SharedWithViewHolder> {
    public Context context;
    public ShareBookingFragment listener;
    public List<GuestModel> items;

    public SharedWithAdapter(List<GuestModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public SharedWithViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the binding then wraps
        // the inflated view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shared_with_list_item, parent, false);
        SharedWithListItemBinding binding = SharedWithListItemBinding.bind(view);
        return new SharedWithViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final SharedWithViewHolder holder, final int position) {
        final GuestModel guest = items.get(position);
        // Background, picture visibility and name are reset on every bind because holders are
        // recycled; without this a previous guest's state could stay on the row.
        holder.itemView.setBackgroundColor(Color.WHITE);
        holder.guestPicture.setVisibility(View.VISIBLE);

        if (guest.UserProfileImageUrl != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.profile_picture_placeholder_dark);
            Glide.with(context)
                    .load(guest.UserProfileImageUrl)
                    .apply(requestOptions)
                    .into(holder.guestPicture);
        } else {
            // Clearing cancels any Glide load still aimed at this recycled view, so a late image
            // from an earlier guest cannot replace the placeholder.
            Glide.with(context).clear(holder.guestPicture);
            holder.guestPicture.setImageResource(R.drawable.profile_picture_placeholder_dark);
        }

        // A blank name writes an empty string so a recycled row does not keep the previous guest's
        // name.
        if (!TextUtils.isBlank(guest.getShowableName()))
            holder.guestName.setText(guest.getShowableName());
        else
            holder.guestName.setText("");

        holder.text.setText(Utils.getString(context, R.string.cardDetails_remove));
        holder.innerLayout.setBackgroundColor(Utils.getColor(context, R.color.AG_SnackRed));

        // The position passed is the one captured when the row was bound.
        holder.layout.setOnClickListener(view -> listener.removeClicked(guest, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the views from the item binding so onBindViewHolder reaches them without repeated
     * lookups.
     */
    public static final class SharedWithViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout innerLayout;
        public TextView guestName, text;
        public CircleImageView guestPicture;
        public CardView layout;

        public SharedWithViewHolder(SharedWithListItemBinding binding) {
            super(binding.getRoot());
            innerLayout = binding.removeInnerLayout;
            guestName = binding.sharedWithItemName;
            guestPicture = binding.sharedWithItemImage;
            layout = binding.removeLayout;
            text = binding.removeText;
        }
    }
}
