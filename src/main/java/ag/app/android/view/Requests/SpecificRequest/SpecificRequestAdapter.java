/*
 * Renders one request's thread as a list: a header row with the time of the first message, the
 * message rows, then a footer row about the request's state. Positions are offset by one.
 * getItemViewType picks the row kind from the position and the message type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it, using getMessage to turn a position
 * into a list index. Messages of type "Request" use the message layout and every other type uses
 * the reply layout. The message list is shared with the fragment, which appends to it and then
 * calls notify.
 */
package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RequestFooterBinding;
import ag.app.android.aeroguest.databinding.RequestHeaderBinding;
import ag.app.android.aeroguest.databinding.RequestMessageBinding;
import ag.app.android.aeroguest.databinding.RequestReplyBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class SpecificRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list returned by getRequestMessages at construction. Rows are read from this field
     * on every bind, so items appended to it appear after a notify call.
     */
    public final List<Message> messages;
    public final RequestMessage requestMessage;
    public final FontProvider fontProvider;
    /**
     * Hotel color string, or null to keep the card color from the layout. When set, it must be a
     * format Color.parseColor accepts, or binding a message row throws IllegalArgumentException.
     */
    public final String colorCode;
    public final Context context;


    public SpecificRequestAdapter(Context context, RequestMessage requestMessage, FontProvider fontProvider, String colorCode) {
        this.context = context;
        this.requestMessage = requestMessage;
        this.messages = requestMessage.getRequestMessages();
        this.fontProvider = fontProvider;
        this.colorCode = colorCode;
    }

    @Override
    public int getItemViewType(int position) {
        // Row layout: position 0 is the header, 1 to n are the messages and n + 1 is the footer.
        // With three messages, positions 1, 2 and 3 map to list indexes 0, 1 and 2, and position 4
        // is the footer.
        if (position == 0) {
            return Type.HEADER.ordinal();
        } else if (position > messages.size()) {
            return Type.FOOTER.ordinal();
        } else if (getMessage(position).getType().equals("Request")) {
            return Type.MESSAGE.ordinal();
        } else {
            return Type.REPLY.ordinal();
        }
    }

    /**
     * Gives the single character drawn in the round placeholder avatar. That is the first
     * character of the sender's first name when there is one; otherwise it is "E" or "G",
     * depending on whether the guest id equals the string form of new UUID(0, 0). The guest id
     * must be non-null when the first name is missing.
     */
    public String getLetterToDefaultImage(Message message) {
        if (message.getSenderFirstName() != null && !message.getSenderFirstName().isEmpty()) {
            return String.valueOf(message.getSenderFirstName().charAt(0));
        } else if (message.getGuestId().equals(new UUID(0, 0).toString())) {
            return "E";
        } else {
            return "G";
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;

        // Each view type gets its own holder class. The casts in onBindViewHolder hold only as
        // long as both methods compare against the same Type ordinals.
        if (viewType == Type.MESSAGE.ordinal()) {
            RequestMessageBinding requestMessageBinding = RequestMessageBinding.bind(layoutInflater.inflate(R.layout.request_message, parent, false));
            viewHolder = new MessageViewHolder(requestMessageBinding);
        } else if (viewType == Type.REPLY.ordinal()) {
            RequestReplyBinding requestReplyBinding = RequestReplyBinding.bind(layoutInflater.inflate(R.layout.request_reply, parent, false));
            viewHolder = new ReplyViewHolder(requestReplyBinding);
        } else if (viewType == Type.HEADER.ordinal()) {
            RequestHeaderBinding requestHeaderBinding = RequestHeaderBinding.bind(layoutInflater.inflate(R.layout.request_header, parent, false));
            viewHolder = new HeaderViewHolder(requestHeaderBinding);
        } else {
            RequestFooterBinding requestFooterBinding = RequestFooterBinding.inflate(layoutInflater, parent);
            viewHolder = new FooterViewHolder(requestFooterBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == Type.HEADER.ordinal()) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Reads the first message, so the list must hold at least one message. "HH" is the
            // 24-hour clock, so 14:30 shows as 14:30.
            headerViewHolder.timeStamp.setText(context.getString(R.string.hotelUniverse_requestMade, DateUtils.formatDate(messages.get(0).getTime(), "dd-MM-yyyy"), DateUtils.formatDate(messages.get(0).getTime(), "HH:mm")));
        } else if (viewType == Type.FOOTER.ordinal()) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Reads the last message, so the list must not be empty here either. A status of
            // "Solved" takes precedence over the last message's type. In the other visible case
            // the text stays whatever the layout or an earlier bind put there.
            Message lastMessage = messages.get(messages.size() - 1);
            if (Objects.equals(requestMessage.getStatus(), "Solved")) {
                footerViewHolder.requestInfo.setVisibility(View.VISIBLE);
                footerViewHolder.requestInfo.setText(Utils.getString(context, R.string.hotelUniverse_requestInfoHandled));
            } else if (lastMessage.getType().equals("Request")) {
                footerViewHolder.requestInfo.setVisibility(View.VISIBLE);
            } else {
                footerViewHolder.requestInfo.setVisibility(View.GONE);
            }
        } else if (viewType == Type.MESSAGE.ordinal()) {
            Message message = getMessage(position);
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;

            // The letter drawable serves as both placeholder and error image. The avatar shows the
            // letter while Glide loads, and keeps it if the URL is null or the load fails.
            TextDrawable imageDrawable = TextDrawable.builder()
                    .buildRound(getLetterToDefaultImage(message), ContextCompat.getColor(context, R.color.AG_Highlight));

            Glide.with(messageViewHolder.itemView)
                    .load(message.getProfileImageUrl())
                    .apply(new RequestOptions().fitCenter().circleCrop().placeholder(imageDrawable).error(imageDrawable))
                    .into(messageViewHolder.image);

            if (colorCode != null && message.getType().equals("Request")) {
                messageViewHolder.messageLayout.setCardBackgroundColor(Color.parseColor(colorCode));
            }

            messageViewHolder.message.setText(message.getMessage());
        } else if (viewType == Type.REPLY.ordinal()) {
            Message message = getMessage(position);
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;

            TextDrawable imageDrawable = TextDrawable.builder()
                    .buildRound(getLetterToDefaultImage(message), ContextCompat.getColor(context, R.color.AG_Highlight));

            Glide.with(replyViewHolder.itemView)
                    .load(message.getProfileImageUrl())
                    .apply(new RequestOptions().fitCenter().circleCrop().placeholder(imageDrawable).error(imageDrawable))
                    .into(replyViewHolder.image);

            if (colorCode != null && message.getType().equals("Request")) {
                replyViewHolder.messageLayout.setCardBackgroundColor(Color.parseColor(colorCode));
            }

            replyViewHolder.message.setText(message.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        // Adds two rows for the header and footer. Both of them read messages, so the list must
        // hold at least one message when they are bound.
        return messages.size() + 2;
    }

    private enum Type {
        HEADER,
        MESSAGE,
        REPLY,
        FOOTER
    }

    /**
     * Converts an adapter position to a list index by skipping the header row. It is valid only
     * for positions 1 to messages.size().
     */
    public Message getMessage(int position) {
        return messages.get(position - 1);
    }

    /**
     * An inner, non-static class, so its constructor can reach the adapter's fontProvider. The
     * font is set once per created holder, not on every bind.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView message;
        public CardView messageLayout;

        public MessageViewHolder(RequestMessageBinding binding) {
            super(binding.getRoot());
            image = binding.image;
            message = binding.message;
            messageLayout = binding.messageLayout;
            fontProvider.setFont(message, "Poppins-Regular");
        }
    }

    /**
     * Same shape as MessageViewHolder, but bound to the reply layout.
     */
    public final class ReplyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView message;
        public CardView messageLayout;

        public ReplyViewHolder(RequestReplyBinding binding) {
            super(binding.getRoot());
            image = binding.image;
            message = binding.message;
            messageLayout = binding.messageLayout;
            fontProvider.setFont(message, "Poppins-Regular");
        }
    }

    /**
     * The footer's text view. Its visibility and text are decided in onBindViewHolder from the
     * request status and the last message.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView requestInfo;

        public FooterViewHolder(RequestFooterBinding binding) {
            super(binding.getRoot());
            requestInfo = binding.requestInfo;
            fontProvider.setFont(requestInfo, "Poppins-Regular");
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView timeStamp;

        public HeaderViewHolder(RequestHeaderBinding binding) {
            super(binding.getRoot());
            timeStamp = binding.timeStamp;
            fontProvider.setFont(timeStamp, "Poppins-Regular");
        }
    }

}
