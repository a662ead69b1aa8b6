/*
 * Builds a loyalty program card view and fills it from a Reward. The constructor inflates one
 * layout and binds each child view by id into nested binding objects. Outside the layout editor,
 * it then takes a font provider from the application's component and applies fonts. Callers then
 * call setupReward, which hides the four type sections and shows the one matching the reward type
 * in the Universe context. It also picks the action button from the card status and fills title,
 * description, colors and logo. The click setters wrap listeners so the button and see-more text
 * stay disabled for one second after each tap.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.MyRewards.ProgramLogo;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LoyaltyDefaultLayoutBinding;
import ag.app.android.aeroguest.databinding.LoyaltyDiscountLayoutBinding;
import ag.app.android.aeroguest.databinding.LoyaltyPointsLayoutBinding;
import ag.app.android.aeroguest.databinding.LoyaltyProgramLayoutBinding;
import ag.app.android.aeroguest.databinding.LoyaltyStampsLayoutBinding;
import ag.app.android.view.Loyalty.MyRewardsUniverse.StampCardViewPagerAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

public class LoyaltyLayout extends LinearLayout {

    /**
     * Holds every bound child view; built once in the constructor and final, so views are never
     * re-bound.
     */
    public final LoyaltyProgramLayoutBinding binding;
    /**
     * Marked for injection but assigned by hand from the application component in the constructor;
     * stays null in the layout editor, where the constructor returns before the assignment.
     */
    @Inject
    public FontProvider fontProvider;
    /**
     * Last adapter built by setupStamp, kept so a repeat call with the same Reward object reuses
     * it.
     */
    public StampCardViewPagerAdapter viewPagerAdapter;


    /**
     * Delegates with null attributes, for creating the view from code.
     */
    public LoyaltyLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoyaltyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflate =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and added on the next line, so layoutView is the
        // inflated root itself rather than this LinearLayout; every lookup below searches inside
        // it.
        View layoutView = inflate.inflate(R.layout.loyalty_program_layout, this, false);

        addView(layoutView);

        // Binding of the inflated layout; every view is required.
        ImageView backgroundFlair = requireView(layoutView, R.id.background_flair);
        Space bottomFillerView = requireView(layoutView, R.id.bottom_filler_view);
        TextView contentText = requireView(layoutView, R.id.content_text);
        // Only checked for presence.
        requireView(layoutView, R.id.image_layout);

        View defaultLayoutView = requireView(layoutView, R.id.loyalty_default_layout);
        TextView seeMoreText = requireView(defaultLayoutView, R.id.see_more_text);
        LoyaltyDefaultLayoutBinding defaultBinding =
                new LoyaltyDefaultLayoutBinding((LinearLayout) defaultLayoutView, seeMoreText);

        View discountLayoutView = requireView(layoutView, R.id.loyalty_discount_layout);
        TextView discountPercentText = requireView(discountLayoutView, R.id.discount_percent_text);
        TextView discountText = requireView(discountLayoutView, R.id.discount_text);
        LoyaltyDiscountLayoutBinding discountBinding =
                new LoyaltyDiscountLayoutBinding((LinearLayout) discountLayoutView, discountPercentText, discountText);

        View pointsLayoutView = requireView(layoutView, R.id.loyalty_points_layout);
        TextView totalPointsContent = requireView(pointsLayoutView, R.id.total_points_content);
        TextView totalPointsText = requireView(pointsLayoutView, R.id.total_points_text);
        LoyaltyPointsLayoutBinding pointsBinding =
                new LoyaltyPointsLayoutBinding((LinearLayout) pointsLayoutView, totalPointsContent, totalPointsText);

        View stampsLayoutView = requireView(layoutView, R.id.loyalty_stamps_layout);
        ViewPager stampCardViewpager = requireView(stampsLayoutView, R.id.stamp_card_viewpager);
        LoyaltyStampsLayoutBinding stampsBinding =
                new LoyaltyStampsLayoutBinding((LinearLayout) stampsLayoutView, stampCardViewpager);

        AgButton myRewardsCardButton = requireView(layoutView, R.id.my_rewards_card_button);
        ImageView rewardImage = requireView(layoutView, R.id.reward_image);
        CardView rewardStatusCard = requireView(layoutView, R.id.reward_status_card);
        // The inflated root doubles as the card layout, which is why setOnClickListener targets
        // it.
        LinearLayout rewardsCardLayout = (LinearLayout) layoutView;
        TextView statusText = requireView(layoutView, R.id.status_text);
        TextView titleText = requireView(layoutView, R.id.title_text);

        binding = new LoyaltyProgramLayoutBinding(backgroundFlair, bottomFillerView, contentText,
                defaultBinding, discountBinding, pointsBinding, stampsBinding, myRewardsCardButton,
                rewardImage, rewardStatusCard, rewardsCardLayout, statusText, titleText);

        // Layout editor preview: skip injection and fonts.
        if (isInEditMode()) {
            return;
        }

        // Injections

        AGLogger logger;
        // Assumes the application object is an AeroGuestApplication; any other Application class
        // makes this cast throw ClassCastException.
        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = application.component;

        this.fontProvider = component.fontProvider.get();
        logger = component.providesLoggerProvider.get();

        //Font Setup
        fontProvider.setFont(binding.statusText, "Poppins-Regular");
        fontProvider.setFont(binding.titleText, "Poppins-Bold");
        fontProvider.setFont(binding.contentText, "Poppins-Regular");
        fontProvider.setFont(binding.loyaltyDiscountLayout.discountText, "Poppins-Bold");
        fontProvider.setFont(binding.loyaltyDiscountLayout.discountPercentText, "Poppins-Bold");
        fontProvider.setFont(binding.loyaltyPointsLayout.totalPointsText, "Poppins-Bold");
        fontProvider.setFont(binding.loyaltyDefaultLayout.seeMoreText, "Poppins-Bold");
    }

    // Finds a child view by id, failing when it is missing.
    private static <T extends View> T requireView(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    public LoyaltyProgramLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Replaces any earlier click handler on the button. On each tap the button is disabled and the
     * listener, if any, is called with this LoyaltyLayout as its view rather than the button. A
     * Handler on the clicking thread's looper re-enables the button 1000 ms later, so taps within
     * that second are ignored. A null listener still gets the disable and re-enable.
     */
    public void setButtonListener(@Nullable final OnClickListener listener) {
        binding.myRewardsCardButton.setOnClickListener(view -> {
            binding.myRewardsCardButton.setEnabled(false);
            if (listener != null) {
                listener.onClick(LoyaltyLayout.this);
            }

            new Handler().postDelayed(() -> binding.myRewardsCardButton.setEnabled(true), 1000);

        });
    }

    /**
     * Overridden so a listener set on this view lands on the inner card layout instead; the
     * listener then receives that inner layout, not this LoyaltyLayout, as its view argument.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        binding.rewardsCardLayout.setOnClickListener(onClickListener);
    }

    /**
     * Same one-second disable and re-enable as setButtonListener, applied to the see-more text.
     */
    public void setSeeMoreClickListener(@Nullable final OnClickListener listener) {
        binding.loyaltyDefaultLayout.seeMoreText.setOnClickListener(view -> {
            binding.loyaltyDefaultLayout.seeMoreText.setEnabled(false);
            if (listener != null) {
                listener.onClick(LoyaltyLayout.this);
            }

            new Handler().postDelayed(() -> binding.loyaltyDefaultLayout.seeMoreText.setEnabled(true), 1000);

        });
    }

    /**
     * Both calls share one try, so if setColor throws, the card background is not set.
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws on anything else;
     * the exception is caught and printed, leaving the previous background.
     */
    private void setColors(String color) {
        try {
            binding.myRewardsCardButton.setColor(color);
            binding.rewardStatusCard.setCardBackgroundColor(Color.parseColor(color));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title falls back from the program title to the organization name, then to an empty
     * string; for example, a blank title with an organization name set shows that name. A blank
     * description leaves contentText with whatever text it already had.
     */
    private void setupGeneralInformation(Reward reward) {
        try {

            String showName = "";
            if (!TextUtils.isBlank(reward.getCardOrganizationName())) {
                showName = showName + reward.getCardOrganizationName();
            }

            String text = showName;
            if (!TextUtils.isBlank(reward.getProgramTitle())) {
                text = reward.getProgramTitle();
            }

            binding.titleText.setText(text);

            if (!TextUtils.isBlank(reward.getProgramDescription())) {
                binding.contentText.setText(reward.getProgramDescription());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only for Points rewards in the Universe context. An unknown status string makes
     * valueOf throw IllegalArgumentException, which setupRewardType catches, so the points section
     * then stays hidden.
     */
    private void setupPointsRewardType(Reward reward) {

        //Inactivating the points type when the card is paused or canceled.
        Reward.LoyaltyState state = Reward.LoyaltyState.valueOf(reward.getCardStatus());
        // Statuses not listed here leave the text color as it was.
        switch (state) {
            case Active:
            case Pending:
                binding.loyaltyPointsLayout.totalPointsContent.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
                break;
            case Paused:
            case Canceled:
                binding.loyaltyPointsLayout.totalPointsContent.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
                break;
        }

        binding.loyaltyPointsLayout.rootView.setVisibility(VISIBLE);
        // The balance is shown as a plain integer, so 1500 becomes "1500" with no grouping.
        binding.loyaltyPointsLayout.totalPointsContent.setText(Integer.toString(reward.getPointCard().getBalance()));
    }

    /**
     * Loads only when a logo with a non-blank URL exists; otherwise rewardImage keeps what it
     * showed before. The no-image drawable serves both as placeholder while loading and as the
     * image on failure, and the logo is center-cropped into the view.
     */
    private void setupRewardImage(ProgramLogo programLogo) {
        if (programLogo != null) {
            if (!TextUtils.isBlank(programLogo.getImageUrl())) {

                Drawable image = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
                RequestOptions options;
                options = new RequestOptions()
                        .centerCrop()
                        .placeholder(image);

                options.error(image);

                Glide.with(getContext())
                        .load(programLogo.getImageUrl())
                        .apply(options)
                        .into(binding.rewardImage);
            }
        }

    }

    /**
     * An unknown reward type string makes valueOf throw IllegalArgumentException, caught below, so
     * no section is shown; a type with no case here also shows none.
     */
    private void setupRewardType(Reward reward) {
        try {
            switch (Reward.RewardType.valueOf(reward.getRewardType())) {
                case Points:
                    setupPointsRewardType(reward);
                    break;
                case StampCard:

                    // This hide can be undone: the status switch in setupReward runs afterwards
                    // and sets the button visible for a non-Active status or a non-empty hotel
                    // list.
                    binding.myRewardsCardButton.setVisibility(View.GONE);
                    binding.loyaltyStampsLayout.rootView.setVisibility(VISIBLE);
                    setupStamp(reward);

                    break;

                case Discount:

                    binding.loyaltyDiscountLayout.rootView.setVisibility(VISIBLE);
                    binding.loyaltyDiscountLayout.discountText.setText(Utils.getString(getContext(), R.string.loyalty_discount_header));
                    // The ratio is scaled to a percentage and truncated, so 0.255 gives 25.5 and
                    // then 25; the number and "%" fill the two placeholders of the string
                    // resource.
                    binding.loyaltyDiscountLayout.discountPercentText.setText(Utils.getString(getContext(), R.string.common_two_dynamic_words, (int) (reward.getDiscountRatio() * 100.0F), "%"));

                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stamp color starts as the app yellow and is replaced by the program color when that
     * parses; a bad color string keeps yellow.
     */
    private void setupStamp(Reward reward) {

        try {
            int rewardColor = Utils.getColor(getContext(), R.color.AG_Yellow);

            try {
                rewardColor = Color.parseColor(reward.getProgramRewardColor());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stamps setup
            binding.loyaltyStampsLayout.stampCardViewpager.setClipToPadding(false);
            // Horizontal padding with clipToPadding off lets neighboring pages show in the padding
            // area beside the current one.
            binding.loyaltyStampsLayout.stampCardViewpager.setPadding(Utils.convertPxToDp(16.0F, getContext()), 0, Utils.convertPxToDp(16.0F, getContext()), 0);

            // The adapter is built for each new reward; setting up the same reward again keeps it.
            if (viewPagerAdapter == null || viewPagerAdapter.reward != reward) {
                viewPagerAdapter = new StampCardViewPagerAdapter(reward, reward.getStampCards(), getContext(), rewardColor);
            }

            // With no stamp cards, the pager holds no adapter and stays empty.
            binding.loyaltyStampsLayout.stampCardViewpager.setAdapter(Utils.isCollectionEmpty(reward.getStampCards()) ? null : viewPagerAdapter);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all four sections to GONE first so a reused view does not keep the previous reward's
     * section. loyaltyContext must be the exact name of a LoyaltyContext constant, because valueOf
     * throws IllegalArgumentException on anything else and this call sits outside any try. Only
     * Universe sets up the type section; List leaves those sections hidden and may show the
     * see-more section instead.
     */
    public void setupReward(Reward reward, String loyaltyContext) {

        binding.loyaltyDefaultLayout.rootView.setVisibility(GONE);
        binding.loyaltyPointsLayout.rootView.setVisibility(GONE);
        binding.loyaltyStampsLayout.rootView.setVisibility(GONE);
        binding.loyaltyDiscountLayout.rootView.setVisibility(GONE);

        LoyaltyContext context = LoyaltyContext.valueOf(loyaltyContext);

        switch (context) {
            case Universe:
                setupRewardType(reward);
                break;
        }

        // Setting the proper button.
        try {

            // An unrecognised status is caught below and leaves the button as it was; Active and
            // any constant not listed share the first branch.
            Reward.LoyaltyState state = Reward.LoyaltyState.valueOf(reward.getCardStatus());
            switch (state) {
                case Active:
                default:
                    if (!Utils.isCollectionEmpty(reward.getBookAStayHotelList())) {
                        binding.myRewardsCardButton.setVisibility(VISIBLE);
                        binding.myRewardsCardButton.setButtonText(Utils.getString(getContext(), R.string.menu_bookAStay));
                        binding.myRewardsCardButton.setButtonIcon(Utils.getDrawable(getContext(), R.drawable.ic_book_again));

                    } else {
                        binding.myRewardsCardButton.setVisibility(GONE);
                        // We show the see more when there is no book A stay button to show in the card list
                        if (loyaltyContext.equals(LoyaltyContext.List.name())) {
                            binding.loyaltyDefaultLayout.rootView.setVisibility(VISIBLE);
                        } else {
                            binding.loyaltyDefaultLayout.rootView.setVisibility(GONE);
                        }
                    }
                    break;
                // These statuses set the join-program text but no icon, so the button keeps
                // whatever icon it had before.
                case Canceled:
                case Paused:
                case Pending:
                    binding.myRewardsCardButton.setVisibility(VISIBLE);
                    binding.myRewardsCardButton.setButtonText(Utils.getString(getContext(), R.string.myRewards_joinProgram));

                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // These three steps run for every status and context, even when the status parse failed.
        setupGeneralInformation(reward);
        setColors(reward.getProgramRewardColor());
        setupRewardImage(reward.getProgramLogo());
    }

    /**
     * Names passed as strings to setupReward; List is also compared by name there to decide on the
     * see-more section.
     */
    public enum LoyaltyContext {
        List,
        Universe
    }

}
