/*
 * Shows a list of loyalty rewards where each Reward in programs picks its own row kind through
 * getListItemType: a reward card, a section header, an archived section, or a "no loyalties"
 * placeholder. onCreateViewHolder builds a holder for the view type that getItemViewType reports
 * for a position, and onBindViewHolder fills it from the Reward at that same position. The
 * archived row hosts a horizontal nested list driven by one shared ArchivedProgramsAdapter. Card
 * clicks go to the LoyaltyView listener, and the Book a Stay button first stores the booking hotel
 * in BookingsDb.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.BookingHotel;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingsListHeaderItemBinding;
import ag.app.android.aeroguest.databinding.FutureTripViewPagerBinding;
import ag.app.android.aeroguest.databinding.LoyaltyListItemLayoutBinding;
import ag.app.android.aeroguest.databinding.NoLoyaltiesLayoutBinding;
import ag.app.android.view.Components.LoyaltyLayout;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class LoyaltyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type codes compared against Reward.getListItemType(). Any value other than 1, 2 or 3 is
     * created and bound as a reward card.
     */
    private static final int LIST_ITEM_TYPE_MY_REWARDS = 0;
    private static final int LIST_ITEM_TYPE_HEADER = 1;
    private static final int LIST_ITEM_TYPE_ARCHIVED = 2;
    private static final int LIST_ITEM_TYPE_SPARE = 3;

    public final FontProvider fontProvider;
    public final LoyaltyView listener;
    public final BookingsDb bookingsDb;

    /**
     * Not final, because onCreateViewHolder fills it from the parent when the constructor was
     * given null. Binding also reads it for the layout manager, strings, drawables and colours.
     */
    public Context context;
    /**
     * Indexed directly by adapter position in both getItemViewType and onBindViewHolder, so
     * headers and placeholders must be Reward entries too.
     */
    public List<Reward> programs;
    public List<Reward> archivedPrograms;
    /**
     * Created on the first bind of an archived row and reused afterwards, so every archived row
     * shares one instance.
     */
    public ArchivedProgramsAdapter archivedProgramsAdapter;

    public LoyaltyAdapter(final FontProvider fontProvider, final Context context, final List<Reward> programs, final LoyaltyView listener, final List<Reward> archivedPrograms, final BookingsDb bookingsDb) {
        this.fontProvider = fontProvider;
        this.context = context;
        this.programs = programs;
        this.listener = listener;
        this.archivedPrograms = archivedPrograms;
        this.bookingsDb = bookingsDb;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // Falls back to the parent's context so the inflater and later binds have one, even when
        // the constructor was given null.
        if (context == null) {
            context = parent.getContext();
        }

        final LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == LIST_ITEM_TYPE_HEADER) {
            final BookingsListHeaderItemBinding binding = BookingsListHeaderItemBinding.inflate(inflater, parent);
            return new HeaderViewHolder(binding);
        }
        else if (viewType == LIST_ITEM_TYPE_ARCHIVED) {
            final FutureTripViewPagerBinding binding = FutureTripViewPagerBinding.inflate(inflater, parent);
            return new ArchivedViewHolder(binding);
        }
        else if (viewType == LIST_ITEM_TYPE_SPARE) {
            final View noLoyaltiesView = inflater.inflate(R.layout.no_loyalties_layout, parent, false);

            //every required child must be present, otherwise the missing id is reported
            int missingId = R.id.bottom_seperator;
            if (ViewBindings.findChildViewById(noLoyaltiesView, R.id.bottom_seperator) != null) {
                missingId = R.id.no_loyalties_image;
                if (ViewBindings.findChildViewById(noLoyaltiesView, R.id.no_loyalties_image) != null) {
                    missingId = R.id.no_loyalties_layout;
                    if (ViewBindings.findChildViewById(noLoyaltiesView, R.id.no_loyalties_layout) != null) {
                        missingId = R.id.no_loyalties_text;
                        final TextView noLoyaltiesText = ViewBindings.findChildViewById(noLoyaltiesView, R.id.no_loyalties_text);
                        if (noLoyaltiesText != null) {
                            missingId = R.id.no_loyalties_title;
                            final TextView noLoyaltiesTitle = ViewBindings.findChildViewById(noLoyaltiesView, R.id.no_loyalties_title);
                            if (noLoyaltiesTitle != null) {
                                // The root view is cast to LinearLayout, so a layout with a
                                // different root type fails here with a ClassCastException.
                                final NoLoyaltiesLayoutBinding binding = new NoLoyaltiesLayoutBinding((LinearLayout) noLoyaltiesView, noLoyaltiesText, noLoyaltiesTitle);
                                return new NoLoyaltiesViewHolder(binding);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(noLoyaltiesView.getResources().getResourceName(missingId)));
        }
        else {

            // Inflated without attaching; RecyclerView adds the row itself. The root is later cast
            // to CardView.
            final View rewardView = inflater.inflate(R.layout.loyalty_list_item_layout, parent, false);
            final LoyaltyLayout loyaltyLayout = ViewBindings.findChildViewById(rewardView, R.id.list_item_loyalty_layout);
            if (loyaltyLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rewardView.getResources().getResourceName(R.id.list_item_loyalty_layout)));
            }

            final LoyaltyListItemLayoutBinding myRewardsBinding = new LoyaltyListItemLayoutBinding((CardView) rewardView, loyaltyLayout);

            return new MyRewardsViewHolder(myRewardsBinding);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The Reward is fetched before the type switch, so every branch, including header and
        // placeholder rows, reads programs at this position.
        int type = getItemViewType(position);
        final Reward reward = programs.get(position);

        if (type == LIST_ITEM_TYPE_ARCHIVED){
            //we need to add an adapter to our recycler view here
            ArchivedViewHolder archivedHolder = (ArchivedViewHolder) holder;
            archivedHolder.headerText.setText(reward.getListItemContent());
            // A fresh horizontal LinearLayoutManager is set on every bind, replacing the one left
            // by an earlier bind of a recycled holder.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            archivedHolder.recyclerView.setLayoutManager(layoutManager);
            if (archivedProgramsAdapter == null){
                archivedProgramsAdapter = new ArchivedProgramsAdapter(archivedPrograms, context, listener, fontProvider);
            }
            else{
                // Points the shared adapter at the current archivedPrograms and redraws it fully,
                // since no per-item change is tracked.
                archivedProgramsAdapter.rewards = archivedPrograms;
                archivedProgramsAdapter.notifyDataSetChanged();
            }
            archivedHolder.recyclerView.setAdapter(archivedProgramsAdapter);
        }
        else if (type == LIST_ITEM_TYPE_HEADER) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.headerText.setText(reward.getListItemContent());
        }
        else if (type == LIST_ITEM_TYPE_SPARE) {
            NoLoyaltiesViewHolder spare = (NoLoyaltiesViewHolder) holder;
            // The short phrase is placed into the subtitle string, then located in the result so
            // spans can decorate it.
            final String earnRewards = Utils.getString(context, R.string.bookAStay_benefits_earnRewards_short);
            final String sentence = Utils.getString(context, R.string.myRewards_noActiveProgramsSubtitle1, earnRewards);
            final SpannableString spannableString = new SpannableString(sentence);

            final int start = sentence.indexOf(earnRewards);
            final int end = start + earnRewards.length();

            final int nextAppearance = sentence.indexOf(earnRewards);

            // Converts 16 dp and 10 dp to pixels for the icon bounds and the phrase text size. At
            // density 2.0 these become 32 px and 20 px, and AbsoluteSizeSpan's int constructor
            // takes pixels.
            int imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            int imageFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

            Drawable bulletDrawable = Utils.getDrawable(context, R.drawable.ic_earn_rewards);
            bulletDrawable.setBounds(0, 0, imageSize, imageSize);
            bulletDrawable.setTint(Utils.getColor(context, R.color.AG_Yellow));
            // The icon replaces the single character just before the phrase, so it needs at least
            // one character in front. For example, with the phrase at index 10 and 12 characters
            // long, the icon covers index 9 and the colour, bold and size spans cover 10 to 22. A
            // missing phrase (-1) or one at index 0 leaves the text plain.
            if (nextAppearance-1 >= 0)
            {
                spannableString.setSpan(new ImageSpan(bulletDrawable, ImageSpan.ALIGN_BASELINE), nextAppearance-1, nextAppearance, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Utils.getColor(context, R.color.AG_Yellow)), nextAppearance, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), nextAppearance, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(imageFontSize), nextAppearance, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            spare.noLoyaltiesText.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        else {
            final MyRewardsViewHolder rewardHolder = (MyRewardsViewHolder) holder;
            rewardHolder.loyaltyLayout.setupReward(reward, "List");

            //pulse the background flair while the reward has changes
            final LoyaltyLayout loyaltyLayout = rewardHolder.loyaltyLayout;
            // Holders are recycled, so a pulse started for an earlier reward is stopped and the
            // flair's scale reset before this reward is drawn.
            if (rewardHolder.flairAnimator != null) {
                rewardHolder.flairAnimator.cancel();
                rewardHolder.flairAnimator = null;
                loyaltyLayout.binding.backgroundFlair.setScaleX(1F);
                loyaltyLayout.binding.backgroundFlair.setScaleY(1F);
            }
            // Only rewards flagged with changes show the flair, and the animator is kept on the
            // holder so the next bind can cancel it.
            if (reward.isHasChanges()) {
                loyaltyLayout.binding.backgroundFlair.setVisibility(View.VISIBLE);
                final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(loyaltyLayout.binding.backgroundFlair,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2F), PropertyValuesHolder.ofFloat("scaleY", 1.2F),
                        PropertyValuesHolder.ofFloat("scaleX", 0.95F), PropertyValuesHolder.ofFloat("scaleY", 0.95F));
                // With REVERSE and INFINITE, each direction takes 1000 ms and the pulse runs until
                // the holder is rebound or the view is discarded.
                animator.setDuration(1000L);
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
                rewardHolder.flairAnimator = animator;
            }
            else {
                loyaltyLayout.binding.backgroundFlair.setVisibility(View.GONE);
            }

            // Enum valueOf throws IllegalArgumentException when the card status string matches no
            // LoyaltyState constant name, and NullPointerException when it is null.
            final Reward.LoyaltyState loyaltyState = Reward.LoyaltyState.valueOf(reward.getCardStatus());

            switch (loyaltyState) {
                case Pending:
                case Canceled:
                case Paused:
                    // For these states the card button opens the reward with the Join button
                    // state.
                    rewardHolder.loyaltyLayout.setButtonListener(v -> {
                        listener.showReward(reward, Reward.ButtonState.Join.name(), rewardHolder.loyaltyLayout);
                    });
                    break;

                case Active:
                    //set listener for BAS
                    rewardHolder.loyaltyLayout.setButtonListener(v -> {
                        // Uses the first Book a Stay hotel and stores it under its hotel id before
                        // navigating, so the next screen can find it by that id. An empty hotel
                        // list throws at click time.
                        final BookingHotel model = reward.getBookAStayHotelList().get(0);
                        bookingsDb.storeBookingHotel(model.getHotelId(), model);
                        listener.showBookAStay(model.getHotelId());
                    });
                    break;
                default:
                    // Other states get a see-more listener instead of the main button listener.
                    rewardHolder.loyaltyLayout.setSeeMoreClickListener(v -> {
                        listener.showReward(reward, null, rewardHolder.loyaltyLayout);
                    });
                    break;
            }

            // A tap anywhere on the card opens the reward with no button state, whatever the card
            // status.
            rewardHolder.loyaltyLayout.setOnClickListener(v -> {

                listener.showReward(reward, null, rewardHolder.loyaltyLayout);
            });
        }
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list this returns the reward-card type without indexing programs.
        if (Utils.isCollectionEmpty(programs)) {
            return LIST_ITEM_TYPE_MY_REWARDS;
        }
        else {
            Reward reward = programs.get(position);
            // The Reward decides its own row type, which must be one of the four codes above. Any
            // other value is handled as a reward card.
            return reward.getListItemType();
        }
    }

    //this will be one of the loyalty list items
    public static final class MyRewardsViewHolder extends RecyclerView.ViewHolder {

        public LoyaltyLayout loyaltyLayout;
        private ObjectAnimator flairAnimator;

        public MyRewardsViewHolder(@NonNull final LoyaltyListItemLayoutBinding rewardBinding) {
            super(rewardBinding.rootView);

            this.loyaltyLayout = rewardBinding.listItemLoyaltyLayout;
        }
    }

    /**
     * Inner, not static, so the constructor can reach the adapter's fontProvider and set the
     * header font once per created view.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        public HeaderViewHolder(@NonNull final BookingsListHeaderItemBinding headerBinding) {
            super(headerBinding.rootView);

            this.headerText = headerBinding.headerText;
            fontProvider.setFont(headerText, "Poppins-Bold");
        }
    }

    /**
     * Reuses the future-trip pager layout: its header shows the section title and its RecyclerView
     * holds the archived programs.
     */
    public final class ArchivedViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;
        public RecyclerView recyclerView;

        public ArchivedViewHolder(@NonNull final FutureTripViewPagerBinding archivedbinding) {
            super(archivedbinding.rootView);

            this.headerText = archivedbinding.futureTripsHeader;
            this.recyclerView = archivedbinding.futureTripsViewPager;
            fontProvider.setFont(headerText, "Poppins-Bold");

        }
    }

    /**
     * Both fonts are set once at creation. Binding only replaces the subtitle text and leaves the
     * title as the layout defines it.
     */
    public final class NoLoyaltiesViewHolder extends RecyclerView.ViewHolder {

        public TextView noLoyaltiesText;
        public TextView noLoyaltiesTitle;

        public NoLoyaltiesViewHolder(@NonNull final NoLoyaltiesLayoutBinding binding) {
            super(binding.rootView);

            this.noLoyaltiesText = binding.noLoyaltiesText;
            this.noLoyaltiesTitle = binding.noLoyaltiesTitle;
            fontProvider.setFont(noLoyaltiesText, "Poppins-Regular");
            fontProvider.setFont(noLoyaltiesTitle, "Poppins-Bold");
        }
    }


}
