/*
 * Shows each request as a row: sender image or letter avatar, unseen-message dot, subject, last
 * message and its time, with clicks routed to the parent view. The fragment creates the adapter
 * once and later swaps the public `requests` list, calling `notifyDataSetChanged()` itself.
 * `onCreateViewHolder` wraps each inflated binding in a `RequestViewHolder`, whose cached views
 * `onBindViewHolder` fills on every (re)bind.
 */
package ag.app.android.view.Requests.RequestListFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Request.Request;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.RequestItemLayoutBinding;
import ag.app.android.view.Requests.RequestsView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

/**
 * Uses the generic holder type, but only one view type exists, so every holder it binds is a
 * `RequestViewHolder`.
 */
public final class RequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not final: `RequestListFragment.updateRequestsList` replaces it and then triggers a full
     * rebind, so the list is never changed item by item.
     */
    public List<Request> requests;

    public final RequestsView requestsView;
    public final FontProvider fontProvider;
    public final Context context;

    public RequestAdapter(final List<Request> requests, final RequestsView requestsView, final FontProvider fontProvider, final Context context) {
        this.requests = requests;
        this.requestsView = requestsView;
        this.fontProvider = fontProvider;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Request request = requests.get(position);
        // This cast holds because `onCreateViewHolder` only ever returns `RequestViewHolder`;
        // adding a second view type would need a type check here.
        final RequestViewHolder viewHolder = (RequestViewHolder) holder;

        // Fonts are set on every bind, not once per holder, so a recycled row always gets the
        // right typefaces.
        fontProvider.setPoppinsMedium(viewHolder.message);
        fontProvider.setPoppinsBold(viewHolder.subject);
        fontProvider.setPoppinsRegular(viewHolder.timestamp);

        // Show the dot while the last message is unseen
        if (!request.isLastRequestIsSeen()) {
            viewHolder.notificationDot.setVisibility(View.VISIBLE);
        } else {
            // `INVISIBLE` rather than `GONE` keeps the dot's space, so text in read and unread
            // rows lines up.
            viewHolder.notificationDot.setVisibility(View.INVISIBLE);
        }

        // First letter of the sender's name, or a fixed letter depending on whether the sender id is the empty UUID
        String firstNameLetterString = request.getFirstName() != null && !request.getFirstName().isEmpty() ?
                String.valueOf(request.getFirstName().charAt(0)) :
                request.getSenderId().equals(new UUID(0,0).toString()) ? "E" : "G";

        // The avatar is a round tile with the letter above on the highlight colour, used both
        // while the image loads and if it fails.
        final TextDrawable drawable = new TextDrawable.Builder().buildRound(firstNameLetterString, ContextCompat.getColor(context, R.color.AG_Highlight));

        // We want to add the profile image if there is one available or the drawable if it's not
        Glide.with(holder.itemView)
                .load(request.getLastRequestProfileImage())
                .apply(new RequestOptions()
                        .fitCenter()
                        .circleCrop()
                        .placeholder(drawable)
                        .error(drawable))
                .into(viewHolder.image);

        viewHolder.subject.setText(request.getSubject());
        viewHolder.message.setText(request.getLastRequestMessage());
        // "HH:mm" is a 24-hour time only, e.g. 14:05, so rows from different days show no date; a
        // new formatter is made per bind.
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        viewHolder.timestamp.setText(simpleDateFormat.format(request.getLastRequestTime()));

        // The listener is set again on every bind, so a recycled row opens the
        // request it now shows.
        viewHolder.layout.setOnClickListener(view -> requestsView.getSpecificRequest(request.getId()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The holder keeps references to the binding's child views, so the binding object itself
        // is not stored.
        return new RequestViewHolder(RequestItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Caches the row's views from the binding so binding does no lookups; `layout` is the click
     * target for the whole row.
     */
    public static final class RequestViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView subject;
        public final ImageView notificationDot;
        public final ImageView image;
        public final TextView timestamp;
        public final TextView message;

        public RequestViewHolder(final RequestItemLayoutBinding binding) {
            super(binding.rootView);
            layout = binding.requestItemLayout;
            subject = binding.subject;
            notificationDot = binding.notificationDot;
            image = binding.image;
            timestamp = binding.timestamp;
            message = binding.message;
        }
    }
}
