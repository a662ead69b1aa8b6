/*
 * Binds each Ticket to a row showing who replied last, a preview of the last comment, an avatar,
 * an unread dot and the comment's age. Tapping a row clears that ticket's unread flag, passes the
 * ticket to the listener's showTicket, and redraws that row. The fragment owns the list and swaps
 * it directly before calling notifyDataSetChanged.
 */
package ag.app.android.view.Support.SupportTicketListFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.Comment;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RequestItemLayoutBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public final class TicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and reassignable so the fragment can swap in a fresh list; a null list gives zero
     * items.
     */
    public List<Ticket> tickets;
    public final FontProvider fontProvider;
    public final Context context;
    public final SupportTicketListView listener;

    public TicketAdapter(List<Ticket> tickets, FontProvider fontProvider, Context context, SupportTicketListView listener) {
        this.tickets = tickets;
        this.fontProvider = fontProvider;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final RequestItemLayoutBinding binding = RequestItemLayoutBinding.inflate(inflater, parent);
        return new TicketViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The ticket and position are captured by the click handler when the row is bound.
        Ticket ticket = tickets.get(position);
        TicketViewHolder h = (TicketViewHolder) holder;

        // The flag is cleared before showTicket so that its unread check already counts this
        // ticket as read.
        h.view.setOnClickListener(v -> {
            ticket.setNewNotification(false);
            listener.showTicket(ticket);
            notifyItemChanged(position);
        });

        try {
            // A last comment sent from Aeroguest with a full name gives a subject of first word,
            // "from" string and app name; a full name of two words keeps only the first. Every
            // other case, including any exception, shows only the app name.
            if (
                    Objects.nonNull(ticket.getLastComment()) &&
                    ticket.getLastComment().isSentFromAeroguest() &&
                    Objects.nonNull(ticket.getLastComment().getFullName())
            ) {
                String fullName = ticket.getLastComment().getFullName().split(" ")[0];
                h.subject.setText(String.format("%s %s %s",
                        fullName,
                        Utils.getString(context, R.string.hotelBedsArea_from),
                        Utils.getString(context, R.string.common_appName)
                ));
            } else {
                h.subject.setText(Utils.getString(context, R.string.common_appName));
            }
        } catch (Exception ex) {
            h.subject.setText(Utils.getString(context, R.string.common_appName));
        }

        // Set on every bind, because recycled holders still carry the previous ticket's
        // visibility.
        h.notificationDot.setVisibility(ticket.isNewNotification() ? View.VISIBLE : View.GONE);

        // Tickets with no last comment bind only the subject and the dot.
        if (Objects.nonNull(ticket.getLastComment())) {
            Comment comment = ticket.getLastComment();
            String userImageUrl = comment.getAvatarImage();
            Drawable placeholder = Utils.getDrawable(context, R.drawable.ic_splashscreen_logotype);
            // Loads the commenter's avatar as a circle, using the logotype drawable both while
            // loading and when the load fails.
            Glide.with(h.image)
                    .load(userImageUrl)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .circleCrop()
                            .placeholder(placeholder)
                            .error(placeholder))
                    .into(h.image);

            // The comment text is shown for Aeroguest comments or comments without an image. A
            // guest comment with an image shows the "sent a screenshot" string instead.
            if (comment.isSentFromAeroguest() || Objects.isNull(comment.getCommentImage())) {
                h.message.setText(comment.getCommentText());
            } else {
                h.message.setText(Utils.getString(context, R.string.support_sentAScreenshot));
            }

            try {
                // Age is measured in whole seconds between now and the parsed timestamp. For
                // example, a comment 20 seconds old shows its HH:mm clock time, and one 90 seconds
                // old shows getCoolDownTimeString(90) followed by the "ago" string.
                long nowSeconds = (new DateTime().getMillis()) / 1000;
                final DateTime dateTime = DateTime.parse(comment.getTimestamp());
                long timestampSeconds = dateTime.getMillis() / 1000;
                final int elapsedSeconds = (int) (nowSeconds - timestampSeconds);
                if (elapsedSeconds <= 30) {
                    // Formatting with an empty second argument leaves a trailing space after the
                    // clock time.
                    h.timestamp.setText(String.format("%s %s",
                            new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(dateTime.getMillis())),
                            ""
                    ));
                } else {
                    final String timeSpan = TextUtils.getCoolDownTimeString(context, elapsedSeconds);
                    h.timestamp.setText(String.format("%s %s",
                            timeSpan,
                            Utils.getString(context, R.string.common_ago))
                    );
                }
            } catch (Exception ex) {
                // A timestamp that fails to parse is only logged, and the timestamp view is not
                // updated for this bind.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return tickets != null ? tickets.size() : 0;
    }

    /**
     * An inner class so it can use the adapter's fontProvider. Fonts are applied once when a
     * holder is created, not on each bind.
     */
    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView subject;
        public ImageView notificationDot;
        public ImageView image;
        public TextView message;
        public TextView timestamp;
        public final LinearLayout view;

        public TicketViewHolder(RequestItemLayoutBinding binding) {
            super(binding.rootView);
            view = binding.rootView;
            subject = binding.subject;
            notificationDot = binding.notificationDot;
            image = binding.image;
            timestamp = binding.timestamp;
            message = binding.message;

            fontProvider.setFont(message, "Poppins-Regular");
            fontProvider.setFont(timestamp, "Poppins-Regular");
            fontProvider.setFont(subject, "Poppins-Bold");
        }
    }
}
