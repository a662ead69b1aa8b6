/*
 * Shows a list of HotelFacilityRules as cards in a RecyclerView. onCreateViewHolder inflates
 * grab_item_layout, confirms that each required child view exists, and wraps the found views in a
 * GrabItemLayoutBinding. GrabViewHolder copies those views into fields and sets their fonts.
 * onBindViewHolder fills the fields from the rule at the given position and sends taps on the card
 * to the listener. The list, context, font provider and listener are set once in the constructor
 * and shared by every holder.
 */
package ag.app.android.view.Grab;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.Locker.HotelFacilityRules;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabItemLayoutBinding;
import ag.app.android.view.Grab.GrabOptionsFragment.GrabOptionsFragment;
import ag.app.android.view.Grab.GrabOptionsFragment.GrabOptionsView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Adapter, which is used for displaying booking options in grab area options
 * {@link GrabOptionsFragment}
 */
public final class GrabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and no row is bound. Null elements are
     * allowed; onBindViewHolder leaves such a row unfilled.
     */
    public final List<HotelFacilityRules> contentList;
    /**
     * Must be a GrabOptionsFragment instance, since the click handler casts it to that class
     * before calling onAreaClicked.
     */
    public final GrabOptionsView listener;
    public final Context context;
    public final FontProvider fontProvider;

    public enum itemTypes {
        Grab,
        BookAStay,
        Locker,
        Bike
    }

    public GrabAdapter(List<HotelFacilityRules> contentList, Context context, FontProvider fontProvider, GrabOptionsView listener) {
        this.context = context;
        this.contentList = contentList;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return contentList != null ? contentList.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.grab_item_layout, parent, false);
        // Every child view of the item layout is required; the first missing one is reported
        int missingId = R.id.arrow_image_view;
        // missingId is set before each lookup, so when a check fails it names the view that was
        // just not found; for example, if header_text_view is absent, the exception reports
        // header_text_view. The arrow, divider, card and information layout are checked for
        // presence only and are not kept.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_image_view) != null) {
            missingId = R.id.availability_text_view;
            TextView availabilityTextView = ViewBindings.findChildViewById(view, R.id.availability_text_view);
            if (availabilityTextView != null) {
                missingId = R.id.bottom_divider;
                if (ViewBindings.findChildViewById(view, R.id.bottom_divider) != null) {
                    // The root view itself is passed twice to the binding, once as its root and
                    // once as one of its named views.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.header_text_view;
                    TextView headerTextView = ViewBindings.findChildViewById(view, R.id.header_text_view);
                    if (headerTextView != null) {
                        missingId = R.id.image_card_view;
                        if ((CardView) ViewBindings.findChildViewById(view, R.id.image_card_view) != null) {
                            missingId = R.id.information_text_view;
                            TextView informationTextView = ViewBindings.findChildViewById(view, R.id.information_text_view);
                            if (informationTextView != null) {
                                missingId = R.id.item_image_view;
                                ImageView itemImageView = ViewBindings.findChildViewById(view, R.id.item_image_view);
                                if (itemImageView != null) {
                                    missingId = R.id.item_information_layout;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_information_layout) != null) {
                                        GrabItemLayoutBinding binding = new GrabItemLayoutBinding(rootLayout, availabilityTextView,
                                                rootLayout, headerTextView, informationTextView, itemImageView);
                                        return new GrabViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above fails; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position comes from RecyclerView and is within 0..size-1, because getItemCount
        // returned this list's size.
        HotelFacilityRules rules = contentList.get(position);

        // The cast holds because onCreateViewHolder only ever creates GrabViewHolder instances.
        GrabViewHolder grabHolder = (GrabViewHolder) holder;
        if (rules != null) {
            // When the URL, name or description is blank, that view is left untouched, so a
            // recycled holder keeps what it showed before.
            if (!TextUtils.isBlank(rules.getImageUrl())) {
                // If the load fails, the no-image drawable is shown instead; centerCrop fills the
                // view and trims the overflow.
                Drawable errorDrawable = Utils.getDrawable(context, R.drawable.ic_no_image);
                Glide.with(context).load(rules.getImageUrl())
                        .apply(new RequestOptions().centerCrop().error(errorDrawable)).into(grabHolder.locationImage);
            }
            if (!TextUtils.isBlank(rules.getName())) {
                grabHolder.headerTextView.setText(rules.getName());
            }
            if (!TextUtils.isBlank(rules.getDescription())) {
                grabHolder.informationTextView.setText(rules.getDescription());
            }
            // Zero counts as a real value and is shown; any negative count hides the text.
            // INVISIBLE keeps the view's space in the layout. For example, 3 is formatted through
            // lockers_availableCount and shown, while -1 hides the text.
            if (rules.getAvailabilityCount() >= 0) {
                grabHolder.availabilityTextView.setText(Utils.getString(context, R.string.lockers_availableCount, rules.getAvailabilityCount()));
                grabHolder.availabilityTextView.setVisibility(View.VISIBLE);
            } else {
                grabHolder.availabilityTextView.setVisibility(View.INVISIBLE);
            }

            // The lambda captures this row's rules, so every bind replaces the listener and a tap
            // always reports the rule currently shown.
            grabHolder.layout.setOnClickListener((v) -> ((GrabOptionsFragment) listener).onAreaClicked(rules));
        }
    }

    /**
     * A non-static inner class, so the constructor can use the adapter's fontProvider.
     */
    public final class GrabViewHolder extends RecyclerView.ViewHolder {

        public ImageView locationImage;
        public TextView headerTextView;
        public TextView informationTextView;
        public TextView availabilityTextView;
        public ConstraintLayout layout;

        public GrabViewHolder(GrabItemLayoutBinding binding) {
            super(binding.getRoot());
            locationImage = binding.itemImageView;
            headerTextView = binding.headerTextView;
            informationTextView = binding.informationTextView;
            availabilityTextView = binding.availabilityTextView;
            layout = binding.grabItemLayout;
            // Fonts are set once when the holder is created, not on each bind.
            fontProvider.setFont(headerTextView, "Poppins-Bold");
            fontProvider.setFont(informationTextView, "Poppins-Regular");
            fontProvider.setFont(availabilityTextView, "Poppins-Bold");
        }
    }
}
