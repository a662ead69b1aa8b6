/*
 * Shows a support ticket's comments in a RecyclerView as chat bubbles: getItemViewType picks
 * received or reply from each comment's sender flag, onCreateViewHolder inflates the matching
 * combined layout and wraps its image and text sub-bindings in a holder, and onBindViewHolder
 * fills that holder. Both bubble kinds share handleImage for the optional attached picture, loaded
 * by URL through Glide or decoded from base64, and handleTextMessage for the optional text with
 * per-kind colours. The comments list is held by reference and read on every call, and the
 * showMessageAnimation flag is shared state that animates one bound item and then resets.
 */
package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.Comment;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgSmsCodeInputBinding;
import ag.app.android.aeroguest.databinding.MessageImageLayoutBinding;
import ag.app.android.aeroguest.databinding.ReplyCombinedMessageBinding;
import ag.app.android.aeroguest.databinding.RequestFooterBinding;
import ag.app.android.aeroguest.databinding.RequestMessageBinding;
import ag.app.android.aeroguest.databinding.RequestReplyBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; FOOTER_LAYOUT is also compared against each comment's item type by
     * FooterCommentPredicate.
     */
    static final int RECEIVED_MESSAGE = 1;
    static final int REPLY_MESSAGE = 2;
    static final int FOOTER_LAYOUT = 3;

    /**
     * Public and held by reference, so it can be replaced or changed from outside; the count and
     * each position's type and content are read from it on every call, so changes only appear
     * after a matching RecyclerView notify call.
     */
    public List<Comment> comments;
    public final Context context;
    public final SupportTicketView listener;
    public final FontProvider fontProvider;
    /**
     * One-shot flag: when set, the next item bound, of either kind, plays the fall-down animation
     * and the flag is cleared, so only that single item animates.
     */
    public boolean showMessageAnimation = false;

    public CommentsAdapter(List<Comment> comments, Context context, FontProvider fontProvider, SupportTicketView supportTicketView) {
        this.comments = comments;
        this.context = context;
        this.fontProvider = fontProvider;
        this.listener = supportTicketView;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only two types come out of here: a comment sent from the support side is
        // RECEIVED_MESSAGE and any other is REPLY_MESSAGE.
        Comment comment = comments.get(position);
        return (comment.isSentFromAeroguest()) ? RECEIVED_MESSAGE : REPLY_MESSAGE;
    }

    @Override
    public final int getItemCount() {
        return comments.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final Comment comment = comments.get(position);
        if (comment == null) return;
        int viewType = getItemViewType(position);
        switch (viewType) {
            case RECEIVED_MESSAGE:
                // The cast relies on onCreateViewHolder having built a ReceivedMessageViewHolder
                // for this same type code.
                ReceivedMessageViewHolder receivedMessageViewHolder = (ReceivedMessageViewHolder) holder;
                // The cast requires the image card to sit inside a RelativeLayout; received
                // bubbles align their image to the start edge.
                RelativeLayout.LayoutParams receivedMessageRelativeParams = (RelativeLayout.LayoutParams) receivedMessageViewHolder.imageParent.getLayoutParams();
                receivedMessageRelativeParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                receivedMessageViewHolder.imageParent.setLayoutParams(receivedMessageRelativeParams);
                handleImage(receivedMessageViewHolder.imageLayout, receivedMessageViewHolder.messageImage, comment.getCommentImage(), receivedMessageViewHolder.imageLoader);
                // The same card is passed as both the visibility parent and the coloured card, so
                // blank text hides the whole text bubble; received text is black on medium grey.
                handleTextMessage(comment.getCommentText(), receivedMessageViewHolder.messageLayout, receivedMessageViewHolder.message, receivedMessageViewHolder.messageLayout, Utils.getColor(context, R.color.AG_MediumGrey), Utils.getColor(context, R.color.AG_Black));
                final Drawable replacementLogo = Utils.getDrawable(context, R.drawable.ic_splashscreen_logotype);
                // The logo is both placeholder and error image, so it shows while the avatar loads
                // and stays when the avatar is missing or fails.
                RequestOptions requestOptions = new RequestOptions().fitCenter().circleCrop().placeholder(replacementLogo);
                Glide.with(receivedMessageViewHolder.image)
                        .load(comment.getAvatarImage())
                        .apply(requestOptions.error(replacementLogo))
                        .into(receivedMessageViewHolder.image);
                if (showMessageAnimation) {
                    receivedMessageViewHolder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down));
                    showMessageAnimation = false;
                }
                break;
            case REPLY_MESSAGE:
                ReplyMessageViewHolder replyMessageViewHolder = (ReplyMessageViewHolder) holder;
                RelativeLayout.LayoutParams replyMessageRelativeParams = (RelativeLayout.LayoutParams) replyMessageViewHolder.imageParent.getLayoutParams();
                // Reply bubbles align to the end edge, mirroring the received case; the rule is
                // added on each bind, and a holder of this type only ever receives this one rule.
                replyMessageRelativeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                replyMessageViewHolder.imageParent.setLayoutParams(replyMessageRelativeParams);
                handleImage(replyMessageViewHolder.imageLayout, replyMessageViewHolder.messageImage, comment.getCommentImage(), replyMessageViewHolder.imageLoader);
                // Reply text is white on purple.
                handleTextMessage(comment.getCommentText(), replyMessageViewHolder.messageLayout, replyMessageViewHolder.message, replyMessageViewHolder.messageLayout, Utils.getColor(context, R.color.AG_Purple), Utils.getColor(context, R.color.AG_PureWhite));
                // Replies show no avatar; hiding it on each bind keeps every recycled reply holder
                // without one.
                replyMessageViewHolder.image.setVisibility(View.GONE);
                if (showMessageAnimation) {
                    replyMessageViewHolder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down));
                    showMessageAnimation = false;
                }
                break;
        }
    }

    /**
     * Shows the attachment area only for a non-blank image string, then either loads it as a URL
     * with Glide or treats it as base64 image data. The progress spinner is hidden once the image,
     * or the no-image drawable on a failed load, is in place.
     */
    public final void handleImage(View replyLayout, ImageView image, String imageString, final ProgressBar imageLoader) {
        if (TextUtils.isBlank(imageString)) {
            replyLayout.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
            // A substring test: for example, a value beginning with http or https goes to Glide,
            // while raw base64 data goes to the decoder below.
            if (imageString.contains("http")) {
                Glide.with(image)
                        .load(imageString)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_no_image));
                                imageLoader.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                image.setImageDrawable(resource);
                                imageLoader.setVisibility(View.GONE);
                                // Returning false lets Glide also deliver the resource to the
                                // target as usual.
                                return false;
                            }
                        }).into(image);
            } else {
                // Decoding runs synchronously during binding, so the spinner is hidden straight
                // away since no load is pending.
                image.setImageBitmap(Utils.base64DecodeBitmap(imageString));
                imageLoader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides textParent for blank text; otherwise shows the text with outer whitespace trimmed, for
     * example "  Hi \n" becomes "Hi", in the given text colour on the given card background. Both
     * callers pass the same card as textParent and messageLayout.
     */
    public final void handleTextMessage(String message, View textParent, TextView messageField, CardView messageLayout, int bgColor, int textColor) {
        if (TextUtils.isBlank(message)) {
            textParent.setVisibility(View.GONE);
        } else {
            textParent.setVisibility(View.VISIBLE);
            messageField.setText(message.trim());
            messageField.setTextColor(textColor);
            messageLayout.setCardBackgroundColor(bgColor);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Any type other than received or footer is shown as a reply.
            case REPLY_MESSAGE:
            default: {
                View view = inflater.inflate(R.layout.reply_combined_message, parent, false);
                // missingId starts as the text layout and is switched to the image layout only
                // when that one is absent; since the image layout is checked first, the exception
                // names the first required child not found.
                int missingId = R.id.text_message_layout;
                View imageLayoutView = ViewBindings.findChildViewById(view, R.id.image_layout);
                if (imageLayoutView != null) {
                    MessageImageLayoutBinding imageLayoutBinding = MessageImageLayoutBinding.bind(imageLayoutView);
                    View textMessageView = ViewBindings.findChildViewById(view, R.id.text_message_layout);
                    if (textMessageView != null) {
                        RequestMessageBinding requestMessageBinding = RequestMessageBinding.bind(textMessageView);
                        return new ReplyMessageViewHolder(new ReplyCombinedMessageBinding((LinearLayout) view, imageLayoutBinding, requestMessageBinding));
                    }
                } else {
                    missingId = R.id.image_layout;
                }
                // Reached only when a child lookup failed; the message carries the resource name
                // of the missing id.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case RECEIVED_MESSAGE: {
                View view = inflater.inflate(R.layout.received_combined_message, parent, false);
                int missingId = R.id.text_message_layout;
                View imageLayoutView = ViewBindings.findChildViewById(view, R.id.image_layout);
                if (imageLayoutView != null) {
                    MessageImageLayoutBinding imageLayoutBinding = MessageImageLayoutBinding.bind(imageLayoutView);
                    View textMessageView = ViewBindings.findChildViewById(view, R.id.text_message_layout);
                    if (textMessageView != null) {
                        RequestReplyBinding requestReplyBinding = RequestReplyBinding.bind(textMessageView);
                        // The received layout is wrapped in AgSmsCodeInputBinding with the image
                        // and text sub-bindings passed in, and ReceivedMessageViewHolder reads
                        // them back through that binding's fields.
                        return new ReceivedMessageViewHolder(new AgSmsCodeInputBinding((LinearLayout) view, imageLayoutBinding, requestReplyBinding));
                    }
                } else {
                    missingId = R.id.image_layout;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case FOOTER_LAYOUT:
                // The footer holder comes from RequestFooterBinding's own inflate, with no child
                // checks here.
                return new FooterViewHolder(RequestFooterBinding.inflate(inflater, parent));
        }
    }

    /**
     * Inner rather than static, so its constructor can use the adapter's fontProvider; the font is
     * applied once per holder at creation, not on each bind. Its fields expose the views that
     * onBindViewHolder and the shared helpers fill.
     */
    public final class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView message;
        public ImageView messageImage;
        public CardView messageLayout;
        public ProgressBar imageLoader;
        public RelativeLayout imageLayout;
        public CardView imageParent;

        public ReceivedMessageViewHolder(@NonNull AgSmsCodeInputBinding binding) {
            super(binding.getRoot());
            // These casts require the two binding fields to hold a RequestReplyBinding and a
            // MessageImageLayoutBinding, as built in onCreateViewHolder; anything else fails with
            // ClassCastException.
            RequestReplyBinding requestReply = (RequestReplyBinding) binding.numberUnderscore;
            MessageImageLayoutBinding imageLayoutBinding = (MessageImageLayoutBinding) binding.number;
            message = requestReply.message;
            messageImage = imageLayoutBinding.messageImage;
            imageParent = imageLayoutBinding.imageParentLayout;
            messageLayout = requestReply.messageLayout;
            image = requestReply.image;
            // imageLayout is the image binding's root, the view handleImage hides for a blank
            // image, while imageParent is the inner card whose alignment is set on bind.
            imageLayout = imageLayoutBinding.rootView;
            imageLoader = imageLayoutBinding.imageLoader;
            fontProvider.setFont(message, "Poppins-Regular");
        }
    }

    /**
     * Mirrors ReceivedMessageViewHolder but takes the typed sub-bindings straight from
     * ReplyCombinedMessageBinding, so no casts are needed.
     */
    public final class ReplyMessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView message;
        public ImageView messageImage;
        public CardView messageLayout;
        public ProgressBar imageLoader;
        public RelativeLayout imageLayout;
        public CardView imageParent;

        public ReplyMessageViewHolder(@NonNull ReplyCombinedMessageBinding binding) {
            super(binding.getRoot());
            message = binding.textMessageLayout.message;
            messageImage = binding.imageLayout.messageImage;
            imageParent = binding.imageLayout.imageParentLayout;
            messageLayout = binding.textMessageLayout.messageLayout;
            // The text layout's avatar view is kept so onBindViewHolder can hide it for replies.
            image = binding.textMessageLayout.image;
            imageLayout = binding.imageLayout.rootView;
            imageLoader = binding.imageLayout.imageLoader;
            fontProvider.setFont(message, "Poppins-Regular");
        }
    }

    /**
     * Only styles the footer's info text; onBindViewHolder has no footer case, so nothing is
     * filled in per position.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull RequestFooterBinding binding) {
            super(binding.getRoot());
            TextView requestInfo = binding.requestInfo;
            fontProvider.setFont(requestInfo, "Poppins-Regular");
        }
    }
}
