/*
 * A full-screen navigation bar with a title, a close control and a support button that shows a dot
 * for unread support replies. The close control exists in two forms: a bordered card with top and
 * bottom shadows, and a borderless image. switchIcons decides which form is visible, and
 * setIconAlpha fades the shadows and steps the card's elevation. Tapping the support button posts
 * ShowSupportFragment on the default EventBus. While attached, the bar receives
 * SupportMessageReply events; each one stores the unread flag in preferences and shows or hides
 * the dot. Registration happens in the constructor and again on attach, each time guarded by
 * isRegistered, and is undone on detach.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.ShowSupportFragment;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FullScreenNavBarBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullScreenNavbar extends LinearLayout {

    public final FullScreenNavBarBinding binding;
    @Inject
    public Preferences preferences;

    public FullScreenNavbar(final Context context) {
        this(context, null);
    }

    public void setCloseButtonIcon(final Drawable drawable) {
        binding.closeImage.setImageDrawable(drawable);
    }

    /**
     * Rotation is in degrees around the view's pivot and stays set until it is changed again.
     */
    public void setCloseButtonIcon(final Drawable drawable, final float rotation) {
        binding.closeImage.setImageDrawable(drawable);
        binding.closeImage.setRotation(rotation);
    }

    public void setCloseButtonImageArrow() {
        binding.closeImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_back_button));
        // Adds 2dp of right padding, converted to pixels. The setCloseButtonIcon methods never
        // reset this padding, so it remains if the icon is changed later.
        binding.closeImage.setPadding(0, 0, Utils.convertDpToPixel(2, getContext()), 0);
    }

    public FullScreenNavbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated unattached and then added, so root is the ConstraintLayout the lookups below
        // search.
        final View root = inflater.inflate(R.layout.full_screen_nav_bar, this, false);
        addView(root);

        final CardView closeButtonView = ViewBindings.findChildViewById(root, R.id.close_button_view);
        if (closeButtonView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.close_button_view)));
        }
        final ImageView closeImage = ViewBindings.findChildViewById(root, R.id.close_image);
        if (closeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.close_image)));
        }
        final ImageView closeImageNoBorder = ViewBindings.findChildViewById(root, R.id.close_image_no_border);
        if (closeImageNoBorder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.close_image_no_border)));
        }
        final ConstraintLayout rootHolder = (ConstraintLayout) root;
        final ImageView notificationDot = ViewBindings.findChildViewById(root, R.id.notification_dot);
        if (notificationDot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.notification_dot)));
        }
        final ImageView shadowBotView = ViewBindings.findChildViewById(root, R.id.shadow_bot_view);
        if (shadowBotView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.shadow_bot_view)));
        }
        final ImageView shadowTopView = ViewBindings.findChildViewById(root, R.id.shadow_top_view);
        if (shadowTopView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.shadow_top_view)));
        }
        final ConstraintLayout supportAction = ViewBindings.findChildViewById(root, R.id.support_action);
        if (supportAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.support_action)));
        }
        final ImageView supportActionIcon = ViewBindings.findChildViewById(root, R.id.support_action_icon);
        if (supportActionIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.support_action_icon)));
        }
        final TextView textView = ViewBindings.findChildViewById(root, R.id.text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_view)));
        }
        // The arguments must follow the binding constructor's field order; each view was checked
        // for null above.
        binding = new FullScreenNavBarBinding(closeButtonView, closeImage, closeImageNoBorder, notificationDot, shadowBotView, shadowTopView, supportAction, supportActionIcon, textView);
        if (isInEditMode()) return;
        // The click only posts an event; the bar itself does not open anything.
        supportAction.setOnClickListener(view -> EventBus.getDefault().post(new ShowSupportFragment()));
        final AeroGuestApplication aeroGuestApplication = (AeroGuestApplication) context.getApplicationContext();
        preferences = aeroGuestApplication.component.preferences();
        // EventBus throws if an object is registered twice, which is why every register call here
        // is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //is there a notification dot?
        notificationDot.setVisibility(preferences.hasSupportNotification() ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor, preferences was never set, so the method must return before the
        // dot is read.
        if (isInEditMode()) return;
        // After a detach has unregistered the bar, this registers it again. The preference is then
        // read again, so the dot also reflects replies that arrived while the bar was detached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.notificationDot.setVisibility(preferences.hasSupportNotification() ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Uses the same edit-mode check as the register calls, so in the layout editor no
        // unregister is attempted.
        if (!isInEditMode() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public FullScreenNavBarBinding getBinding() {
        return binding;
    }

    public void setText(final String text) {
        binding.textView.setText(text);
        // The title becomes visible on any call, even with an empty string.
        binding.textView.setVisibility(View.VISIBLE);
    }

    /**
     * Both close variants get the same listener, so whichever one switchIcons leaves visible
     * reacts to a tap.
     */
    public void setOnCloseButtonClickedListener(final OnClickListener onClickListener) {
        binding.closeButtonView.setOnClickListener(onClickListener);
        binding.closeImageNoBorder.setOnClickListener(onClickListener);
    }

    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSupportNotificationReceived(final SupportMessageReply message) {
        // Stores the flag with apply, which writes asynchronously, and then updates the dot right
        // away from the message.
        preferences.sharedPreferences.edit().putBoolean("SupportNotification", message.isHasMessages()).apply();
        if (message.isHasMessages()) {
            binding.notificationDot.setVisibility(View.VISIBLE);
        } else {
            binding.notificationDot.setVisibility(View.GONE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so both close variants keep their layout space and the bar
     * does not shift when switching. true shows the bordered card with shadows and the thick
     * bubble icon; false shows the borderless close image and the question-mark icon.
     */
    public final void switchIcons(final boolean showSupport) {
        if (showSupport) {
            binding.supportActionIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_speech_bubble_thick));
            binding.shadowBotView.setVisibility(View.VISIBLE);
            binding.shadowTopView.setVisibility(View.VISIBLE);
            binding.closeButtonView.setVisibility(View.VISIBLE);
            binding.closeImageNoBorder.setVisibility(View.INVISIBLE);
        } else {
            binding.supportActionIcon.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_speech_bubble_questionmark));
            binding.shadowBotView.setVisibility(View.INVISIBLE);
            binding.shadowTopView.setVisibility(View.INVISIBLE);
            binding.closeButtonView.setVisibility(View.INVISIBLE);
            binding.closeImageNoBorder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The alpha is applied to the shadows directly, and the card elevation steps from 1dp to 4dp
     * by quarter. For example, i = 0.3 gives 2dp and i = 0.9 gives 4dp. Values of exactly 0, 0.25,
     * 0.5 or 0.75, and anything at or below 0, match no branch and leave the elevation unchanged.
     */
    public void setIconAlpha(final float i) {
        binding.shadowBotView.setAlpha(i);
        binding.shadowTopView.setAlpha(i);
        if (0 < i && i < 0.25) {
            binding.closeButtonView.setCardElevation(Utils.convertDpToPixel(1, getContext()));
        } else if (0.25 < i && i < 0.5) {
            binding.closeButtonView.setCardElevation(Utils.convertDpToPixel(2, getContext()));
        } else if (0.5 < i && i < 0.75) {
            binding.closeButtonView.setCardElevation(Utils.convertDpToPixel(3, getContext()));
        } else if (0.75 < i) {
            binding.closeButtonView.setCardElevation(Utils.convertDpToPixel(4, getContext()));
        }
    }
}
