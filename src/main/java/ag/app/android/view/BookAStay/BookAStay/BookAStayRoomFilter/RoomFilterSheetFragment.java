/*
 * Runs a bottom-sheet dialog where the user picks a room count and the numbers of adults, young
 * children and children for a stay search. onCreateView binds the views by hand, reads the user's
 * saved BookAStayFilter from Preferences, seeds the steppers and the per-room list adapter, and
 * wires every listener. After that, guest stepper changes reach setValues through the top-value
 * listener classes, room stepper changes reach onValueChanged, and adapter plus/minus taps reach
 * lambdas that adjust the steppers. Both of those methods copy the stepper values into a filter
 * read from Preferences, but only the Done button calls setSelectedBookAStayFilter and hands the
 * filter to the host. Cancelling or dragging the sheet closed calls onSlideDown instead.
 */
package ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomSheetBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Base.CustomLinearLayoutManager;
import ag.app.android.view.BookAStay.BookAStay.BookAStayFilterAdapter;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgDoubleStepper;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.ChooseRoomExpandView;
import ag.app.android.view.Components.NavBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Fragment that controls choose room popup
 */
public class RoomFilterSheetFragment extends BaseSheetFragment implements AgSingleStepper.AgStepperListener, BookAStayFilterAdapter.AmountInAdapterListener, BookAStayFilterAdapter.PlusButtonAdapterListener, BookAStayFilterAdapter.MinusButtonAdapterListener {

    /**
     * Assigned in onCreateView once every required view is found, so any method that reads it must
     * not run before the view exists.
     */
    public ChooseRoomSheetBinding binding;
    /**
     * Host callback, dereferenced without a null check on cancel, on drag-to-hide and on Done, so
     * the host must assign it before showing the sheet.
     */
    public IRoomFilterSheetFragment iRoomFilterSheetFragment;
    /**
     * onCreateView overwrites this from the application component, so the component's instance is
     * the one handed to the adapter.
     */
    @Inject
    public FontProvider fontProvider;
    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;

    /**
     * Built once in onCreateView, and only when a saved filter exists. It stays null otherwise, in
     * which case the Done handler and onValueChanged skip their work; setValues and
     * plusButtonInConfigClicked read it without a check.
     */
    public BookAStayFilterAdapter roomFilterAdapter;

    /**
     * Remembers whether the shadow is currently hidden, so that the fade-in starts only on the
     * switch from bottom to not-bottom and not on every scroll event.
     */
    public boolean scrolledToBottom = true;
    /**
     * When true, setValues calls plusButtonInConfigClicked with position 4. That position matches
     * no case, so only the plus/minus highlights and the row highlights are refreshed.
     */
    public boolean configVisible = false;

    /**
     * Filled by getMetrics in onCreateView; the show listener in onCreateDialog reads heightPixels
     * again later, when the dialog is actually shown.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    public int total = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gives the dialog window the DialogAnimation style; requireNonNull throws if the fragment
        // has no dialog.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel (for example back press or an outside touch) tells the host the sheet slid
        // away, without saving anything.
        iRoomFilterSheetFragment.onSlideDown();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int CHIP_HEIGHT = displayMetrics.heightPixels / 27;
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // design_bottom_sheet is the Material container holding the sheet content; its
            // behavior is configured only once the dialog is shown, because that view exists only
            // then.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // Sets the collapsed height to the screen height minus one twenty-seventh of it, then
            // opens the sheet fully expanded rather than at that peek height.
            BottomSheetBehavior.from(bottomSheet)
                    .setPeekHeight(displayMetrics.heightPixels - CHIP_HEIGHT);
            BottomSheetBehavior.from(bottomSheet)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet)
                    .addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                            // The hidden state is reached when the user drags the sheet off
                            // screen; the host is told first, then the fragment dismisses itself.
                            // No filter is saved on this path.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                iRoomFilterSheetFragment.onSlideDown();
                                dismiss();
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        }
                    });
        });
        return dialog;
    }

    /**
     * Builds the binding by hand, one view at a time. The variable i always holds the id currently
     * being looked up, so if a lookup fails the code falls through to the exception below, which
     * names the first missing view. Only when all lookups succeed is the sheet populated and
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.choose_room_sheet, container, false);
        int i = R.id.crs_adults_single_step;
        AgSingleStepper crsAdultsSingleStep = ViewBindings.findChildViewById(view, R.id.crs_adults_single_step);
        if (crsAdultsSingleStep != null) {
            i = R.id.crs_children_double_step;
            AgDoubleStepper crsChildrenDoubleStep = ViewBindings.findChildViewById(view, R.id.crs_children_double_step);
            if (crsChildrenDoubleStep != null) {
                i = R.id.crs_divider2;
                View crsDivider2 = ViewBindings.findChildViewById(view, R.id.crs_divider2);
                if (crsDivider2 != null) {
                    i = R.id.crs_done_button;
                    AgButton crsDoneButton = ViewBindings.findChildViewById(view, R.id.crs_done_button);
                    if (crsDoneButton != null) {
                        i = R.id.crs_drag;
                        // crs_drag is only checked for presence and is not passed into the
                        // binding.
                        if (ViewBindings.findChildViewById(view, R.id.crs_drag) != null) {
                            i = R.id.crs_expand_button;
                            ChooseRoomExpandView crsExpandButton = ViewBindings.findChildViewById(view, R.id.crs_expand_button);
                            if (crsExpandButton != null) {
                                i = R.id.crs_room_filter_list;
                                RecyclerView crsRoomFilterList = ViewBindings.findChildViewById(view, R.id.crs_room_filter_list);
                                if (crsRoomFilterList != null) {
                                    i = R.id.crs_room_single_step;
                                    AgSingleStepper crsRoomSingleStep = ViewBindings.findChildViewById(view, R.id.crs_room_single_step);
                                    if (crsRoomSingleStep != null) {
                                        i = R.id.crs_scroll_view;
                                        NestedScrollView crsScrollView = ViewBindings.findChildViewById(view, R.id.crs_scroll_view);
                                        if (crsScrollView != null) {
                                            i = R.id.crs_shadow;
                                            View crsShadow = ViewBindings.findChildViewById(view, R.id.crs_shadow);
                                            if (crsShadow != null) {
                                                i = R.id.nav_bar;
                                                NavBar navBar = ViewBindings.findChildViewById(view, R.id.nav_bar);
                                                if (navBar != null) {
                                                    // Every view passed here has been null-checked
                                                    // above, so the binding holds no null views.
                                                    binding = new ChooseRoomSheetBinding((ConstraintLayout) view, crsAdultsSingleStep, crsChildrenDoubleStep, crsDivider2, crsDoneButton, crsExpandButton, crsRoomFilterList, crsRoomSingleStep, crsScrollView, crsShadow, navBar);

                                                    // Pulls the dependencies straight from the
                                                    // application component. The cast requires the
                                                    // hosting activity's application to be an
                                                    // AeroGuestApplication.
                                                    AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
                                                    fontProvider = application.component.fontProvider.get();
                                                    logger = application.component.providesLoggerProvider.get();
                                                    preferences = application.component.preferences();

                                                    ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                                    // -1 is MATCH_PARENT for the width. The height is
                                                    // the screen height minus one twenty-seventh of it,
                                                    // so a 2160-pixel screen gives 2160 - 80 = 2080.
                                                    binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, (displayMetrics.heightPixels - (displayMetrics.heightPixels / 27))));

                                                    /** Gets user Id **/
                                                    String userId = preferences.getCurrentUser().getUserId();
                                                    // May be null for a user with no saved filter; the
                                                    // adapter setup and the stepper seeding below branch
                                                    // on that.
                                                    BookAStayFilter filter = preferences.getSelectedBookAStayFilter(userId);

                                                    // The subtitle is set without animation only when
                                                    // the SUB_TITLE_TEXT argument is not blank. Further
                                                    // down, setActivityTitleBody sets it again whenever
                                                    // arguments exist.
                                                    String subTitleText = "";
                                                    if (getArguments() != null) {
                                                        subTitleText = getArguments().getString("SUB_TITLE_TEXT");
                                                    }
                                                    if (!TextUtils.isBlank(subTitleText)) {

                                                        binding.navBar.setActivityTitleBodyNoAnimations(subTitleText);
                                                    }

                                                    // Same pattern as the subtitle, using the TITLE_TEXT
                                                    // argument for the header.
                                                    String titleText = "";
                                                    if (getArguments() != null) {
                                                        titleText = getArguments().getString("TITLE_TEXT");
                                                    }
                                                    if (!TextUtils.isBlank(titleText)) {
                                                        binding.navBar.setActivityTitleHeaderNoAnimations(titleText);
                                                    }

                                                    // Done re-reads the saved filter, overwrites its
                                                    // room list and the three guest counts from the
                                                    // adapter and the steppers, saves it, and passes it
                                                    // to the host. The sheet always dismisses
                                                    // afterwards; with no adapter, nothing is saved and
                                                    // the host gets no onDoneClicked.
                                                    binding.crsDoneButton.setOnClickListener(v -> {
                                                        /** Gets user Id **/
                                                        if (roomFilterAdapter != null) {
                                                            String userId1 = preferences.getCurrentUser().getUserId();
                                                            BookAStayFilter filter1 = preferences.getSelectedBookAStayFilter(userId1);
                                                            filter1.setRoomFilterList(roomFilterAdapter.getBookAStayFilterList());
                                                            filter1.setAdults(binding.crsAdultsSingleStep.getValue());
                                                            filter1.setYoungChildren(binding.crsChildrenDoubleStep.getValue1());
                                                            filter1.setChildren(binding.crsChildrenDoubleStep.getValue2());
                                                            preferences.setSelectedBookAStayFilter(userId1, filter1);
                                                            iRoomFilterSheetFragment.onDoneClicked(filter1);
                                                        }
                                                        RoomFilterSheetFragment.this.dismiss();
                                                    });

                                                    /** The expand view up top **/
                                                    binding.crsExpandButton.setOnClickListener(new RoomExpandClickListener(this));

                                                    // Every adult count change goes through setValues,
                                                    // which refreshes the plus signs and redraws the
                                                    // room rows.
                                                    binding.crsAdultsSingleStep.setTopValueListener(new AdultsTopValueListener(this));

                                                    // Children changes take the same setValues path as
                                                    // adult changes.
                                                    binding.crsChildrenDoubleStep.setTopValueListener(new ChildrenTopValueListener(this));

                                                    // The room stepper reports to onValueChanged, which
                                                    // adds or removes rows in the adapter.
                                                    binding.crsRoomSingleStep.setListener(RoomFilterSheetFragment.this);

                                                    binding.crsAdultsSingleStep.setMainTextText(Utils.getString(getContext(), R.string.bookAStay_adults));
                                                    binding.crsRoomSingleStep.setMainTextText(Utils.getString(getContext(), R.string.bookAStay_rooms));
                                                    if (getArguments() != null) {
                                                        binding.navBar.setActivityTitleBody(getArguments().getString("SUB_TITLE_TEXT"));
                                                    }
                                                    binding.crsChildrenDoubleStep.setHeaderText(Utils.getString(getContext(), R.string.bookAStay_children));
                                                    // The two children rows are labelled under 2 and 2
                                                    // to 17, matching the young-children and children
                                                    // values of the double stepper.
                                                    binding.crsChildrenDoubleStep.setTexts(Utils.getString(getContext(), R.string.bookAStay_set_age_under_2), getString(R.string.bookAStay_set_age_2_to_17));


                                                    /** Manages the scroll watcher to show the shadow view **/
                                                    binding.crsScrollView.setSmoothScrollingEnabled(true);
                                                    // Shows a shadow while more content lies below the
                                                    // visible area. The content child's bottom edge is
                                                    // compared with the visible bottom (height plus
                                                    // scroll offset). For example, content bottom 1500,
                                                    // height 1000 and scroll offset 500 gives 1500 <=
                                                    // 1500, so the bottom is reached and the shadow
                                                    // fades out.
                                                    binding.crsScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                                                        // Despite its name, scrollY holds the content
                                                        // child's bottom edge, not a scroll offset.
                                                        int scrollY = binding.crsScrollView.getChildAt(0).getBottom();
                                                        int scrollViewBottom = binding.crsScrollView.getHeight();
                                                        if (scrollY <= scrollViewBottom + binding.crsScrollView.getScrollY()) {
                                                            // hide shadow view, transparent
                                                            AlphaAnimation alpha = new AlphaAnimation(1F, 0F);
                                                            alpha.setDuration(300L);
                                                            binding.crsShadow.startAnimation(alpha);
                                                            // The hide branch runs on every scroll event while
                                                            // the view is at the bottom; only the show branch is
                                                            // guarded by scrolledToBottom.
                                                            binding.crsShadow.setVisibility(View.INVISIBLE);
                                                            scrolledToBottom = true;
                                                        } else {
                                                            if (scrolledToBottom) {
                                                                //show shadow view
                                                                AlphaAnimation alpha = new AlphaAnimation(0F, 1F);
                                                                alpha.setDuration(300L);
                                                                binding.crsShadow.startAnimation(alpha);
                                                                binding.crsShadow.setVisibility(View.VISIBLE);
                                                                scrolledToBottom = false;
                                                            }
                                                        }
                                                    });
                                                    // Lets both children counts go down to zero.
                                                    binding.crsChildrenDoubleStep.setMinimumThreshold(0);
                                                    if (filter != null) {
                                                        // The adapter is created only the first time. On a
                                                        // later view creation the existing adapter instead
                                                        // gets the saved filter's room list, and its rows
                                                        // are redrawn.
                                                        if (roomFilterAdapter == null) {
                                                            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
                                                            // The fragment is passed three times, as the amount,
                                                            // plus and minus listener.
                                                            roomFilterAdapter = new BookAStayFilterAdapter(filter.getRoomFilterList(), getContext(), fontProvider, logger, this, this, this);

                                                            /** Setups Room Filter List view **/
                                                            binding.crsRoomFilterList.setLayoutManager(linearLayoutManager);
                                                            binding.crsRoomFilterList.setAdapter(roomFilterAdapter);
                                                            // Plus taps in a room row run
                                                            // plusButtonInConfigClicked with the filter captured
                                                            // when the view was created, not a freshly read one.
                                                            roomFilterAdapter.mPlusButtonAdapterListener = position -> plusButtonInConfigClicked(filter, position);

                                                            // Mirrors the plus handling, but decrements. Each
                                                            // new value is the captured filter's count minus
                                                            // one; for example, with a filter of 3 adults,
                                                            // position 1 sets the adult stepper to 2. Nothing
                                                            // changes unless the filter has rooms and a non-zero
                                                            // adult count and the current total is at most 41.
                                                            roomFilterAdapter.mMinusButtonAdapterListener = position -> {
                                                                if (filter != null && !Utils.isCollectionEmpty(filter.getRoomFilterList()) && filter.getAdults() != 0) {
                                                                    int total = binding.crsAdultsSingleStep.getValue() + binding.crsChildrenDoubleStep.getValue1();
                                                                    total += binding.crsChildrenDoubleStep.getValue2();
                                                                    if (total <= 41) {

                                                                        switch(position) {
                                                                            case 1:
                                                                                /** Adults **/
                                                                                binding.crsAdultsSingleStep.setValue(filter.getAdults() - 1);
                                                                                break;

                                                                            case 2:
                                                                                /** Young Children **/
                                                                                binding.crsChildrenDoubleStep.setValues(filter.getYoungChildren() - 1, binding.crsChildrenDoubleStep.getValue2());
                                                                                break;

                                                                            case 3:
                                                                                /** Children **/
                                                                                binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getValue1(), filter.getChildren() - 1);
                                                                                break;
                                                                        }

                                                                        // The total is recomputed after the change. At or
                                                                        // above the adult stepper's maximum, every guest
                                                                        // plus sign is greyed out. Unlike
                                                                        // plusButtonInConfigClicked, this path does not
                                                                        // touch the row highlights.
                                                                        total = binding.crsAdultsSingleStep.getValue() + binding.crsChildrenDoubleStep.getValue1() + binding.crsChildrenDoubleStep.getValue2();

                                                                        int maxValue = binding.crsAdultsSingleStep.getMaxValue();


                                                                        if (total >= maxValue) {
                                                                            // Can't add anymore family members
                                                                            binding.crsAdultsSingleStep.highlightPlusSign(false);
                                                                            binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
                                                                            binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
                                                                        } else {
                                                                            // Can still add family members
                                                                            binding.crsAdultsSingleStep.highlightPlusSign(true);
                                                                            binding.crsChildrenDoubleStep.highlightPlusSign(0, true);
                                                                            binding.crsChildrenDoubleStep.highlightPlusSign(1, true);
                                                                        }
                                                                        // A minus sign stays lit only while its value is
                                                                        // strictly above that stepper's minimum.
                                                                        binding.crsAdultsSingleStep.highlightMinusSign(binding.crsAdultsSingleStep.getValue() > binding.crsAdultsSingleStep.getMinValue());
                                                                        binding.crsChildrenDoubleStep.highlightMinusSign(0, binding.crsChildrenDoubleStep.getValue1() > binding.crsChildrenDoubleStep.getMinValue());
                                                                        binding.crsChildrenDoubleStep.highlightMinusSign(1, binding.crsChildrenDoubleStep.getValue2() > binding.crsChildrenDoubleStep.getMinValue());
                                                                    }
                                                                }
                                                            };
                                                        } else {
                                                            roomFilterAdapter.roomFilterList = filter.getRoomFilterList();
                                                            roomFilterAdapter.notifyItemRangeChanged(0, roomFilterAdapter.roomFilterList.size());
                                                        }
                                                    }


                                                    // Seeds the steppers. Adults come from the filter
                                                    // only when it has rooms and a non-zero adult count,
                                                    // otherwise 1. With rooms, the adult minimum equals
                                                    // the room count, so 3 rooms forces at least 3
                                                    // adults. If the list is empty but not null, the
                                                    // room and children steppers are left as they are.
                                                    if (filter != null && filter.getRoomFilterList() != null) {
                                                        if (!Utils.isCollectionEmpty(filter.getRoomFilterList()) && filter.getAdults() != 0) {
                                                            binding.crsAdultsSingleStep.setValue(filter.getAdults());
                                                        } else {
                                                            binding.crsAdultsSingleStep.setValue(1);
                                                        }

                                                        if (!Utils.isCollectionEmpty(filter.getRoomFilterList())) {
                                                            binding.crsAdultsSingleStep.setMinimumThreshold(filter.getRoomFilterList().size());
                                                            binding.crsRoomSingleStep.setValue(filter.getRoomFilterList().size());
                                                            binding.crsChildrenDoubleStep.setValues(filter.getYoungChildren(), filter.getChildren());
                                                        }
                                                    } else {
                                                        // With no saved filter or no room list, the sheet
                                                        // starts at one room, and both children counts are
                                                        // set to 1.
                                                        binding.crsRoomSingleStep.setValue(1);
                                                        binding.crsChildrenDoubleStep.setValues(1, 1);
                                                    }

                                                    // Set Single Stepper plus and minus sign setting
                                                    binding.crsRoomSingleStep.highlightPlusSign(binding.crsRoomSingleStep.getValue() != 8);
                                                    // Together with the plus-sign call above, the room
                                                    // stepper's plus is lit below 8 rooms and its minus
                                                    // is lit unless the stepper is at its minimum.
                                                    binding.crsRoomSingleStep.highlightMinusSign(binding.crsRoomSingleStep.getValue() != binding.crsRoomSingleStep.getMinValue());

                                                    // The guest total uses exact equality with 40 here.
                                                    // For example, 38 adults, 1 young child and 1 child
                                                    // gives 40, so all guest plus signs start greyed
                                                    // out; a total of 41 would leave them lit.
                                                    int total = binding.crsAdultsSingleStep.getValue() + binding.crsChildrenDoubleStep.getValue1() + binding.crsChildrenDoubleStep.getValue2();

                                                    if (total == 40) {
                                                        binding.crsAdultsSingleStep.highlightPlusSign(false);
                                                        binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
                                                        binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
                                                    } else {
                                                        binding.crsAdultsSingleStep.highlightPlusSign(true);
                                                        binding.crsChildrenDoubleStep.highlightPlusSign(0, true);
                                                        binding.crsChildrenDoubleStep.highlightPlusSign(1, true);
                                                    }

                                                    // At setup the adult minus uses inequality with the
                                                    // minimum, while the children use greater-than, as
                                                    // the other refresh paths do.
                                                    binding.crsAdultsSingleStep.highlightMinusSign(binding.crsAdultsSingleStep.getValue() != binding.crsAdultsSingleStep.getMinValue());
                                                    binding.crsChildrenDoubleStep.highlightMinusSign(0, binding.crsChildrenDoubleStep.getValue1() > binding.crsChildrenDoubleStep.getMinValue());
                                                    binding.crsChildrenDoubleStep.highlightMinusSign(1, binding.crsChildrenDoubleStep.getValue2() > binding.crsChildrenDoubleStep.getMinValue());

                                                    return binding.getRoot();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName returns the full package:type/entry
        // name of the id held in i, which the exception message includes.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Updates the steppers when a plus button inside the room list is clicked
     *
     * @param bookAStayFilter the currently selected bookAStayFilter
     * @param position which value was increased: 1 adults, 2 young children, 3 children
     */
    public final void plusButtonInConfigClicked(BookAStayFilter bookAStayFilter, int position) {
        // The increment happens only when the filter has rooms and a non-zero adult count and the
        // total is at most 40, so a total of 40 can still rise to 41. Position 4, or any position
        // other than 1 to 3, skips the switch but still runs the highlight refresh below.
        if (bookAStayFilter != null && !Utils.isCollectionEmpty(bookAStayFilter.getRoomFilterList()) && bookAStayFilter.getAdults() != 0) {
            int total = binding.crsAdultsSingleStep.getValue() + binding.crsChildrenDoubleStep.getValue1();
            total += binding.crsChildrenDoubleStep.getValue2();
            if (total <= 40) {
                switch (position) {
                    case 1:
                        /** Adults **/
                        binding.crsAdultsSingleStep.setValue(bookAStayFilter.getAdults() + 1);
                        break;

                    case 2:
                        /** Young Children **/
                        binding.crsChildrenDoubleStep.setValues(bookAStayFilter.getYoungChildren() + 1, binding.crsChildrenDoubleStep.getValue2());
                        break;
                    case 3:
                        /** Children **/
                        binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getValue1(), bookAStayFilter.getChildren() + 1);

                        break;
                }
            }
        }

        // The total is recomputed after the possible increment and compared with the adult
        // stepper's maximum, which serves as the cap for all guests.
        int total = binding.crsAdultsSingleStep.getValue() + binding.crsChildrenDoubleStep.getValue1() + binding.crsChildrenDoubleStep.getValue2();

        int maxValue = binding.crsAdultsSingleStep.getMaxValue();


        if (total >= maxValue) {
            binding.crsAdultsSingleStep.highlightPlusSign(false);
            binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
            // Can't add anymore family members
            for (int i = 0; i < roomFilterAdapter.getItemCount(); i++) {
                // Greys out the plus control in every room row as well, so no row can add guests
                // once the cap is reached.
                roomFilterAdapter.setHighlight(i, false);
            }
        } else {
            binding.crsAdultsSingleStep.highlightPlusSign(true);
            binding.crsChildrenDoubleStep.highlightPlusSign(0, true);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, true);
            // Can still add family members
            for (int i = 0; i < roomFilterAdapter.getItemCount(); i++) {
                // Re-lights the plus control in every room row while the total stays below the
                // cap.
                roomFilterAdapter.setHighlight(i, true);
            }
        }
        // The minus signs are refreshed on every call, whatever the guard above decided.
        binding.crsAdultsSingleStep.highlightMinusSign(binding.crsAdultsSingleStep.getValue() > binding.crsAdultsSingleStep.getMinValue());
        binding.crsChildrenDoubleStep.highlightMinusSign(0, binding.crsChildrenDoubleStep.getValue1() > binding.crsChildrenDoubleStep.getMinValue());
        binding.crsChildrenDoubleStep.highlightMinusSign(1, binding.crsChildrenDoubleStep.getValue2() > binding.crsChildrenDoubleStep.getMinValue());
    }

    /**
     * Runs on every guest stepper change. It copies the adapter's room list and the three stepper
     * values into the filter read from Preferences, without saving it. It greys out the guest plus
     * signs at a total of 40 or more, redraws all rows, and when configVisible is set also
     * refreshes the row highlights. It needs both the adapter and a saved filter to be non-null.
     */
    public final void setValues() {
        /** Gets user Id **/
        String userId = preferences.getCurrentUser().getUserId();
        BookAStayFilter filter = preferences.getSelectedBookAStayFilter(userId);
        filter.setRoomFilterList(roomFilterAdapter.getBookAStayFilterList());
        filter.setAdults(binding.crsAdultsSingleStep.getValue());
        filter.setYoungChildren(binding.crsChildrenDoubleStep.getValue1());
        filter.setChildren(binding.crsChildrenDoubleStep.getValue2());
        int total = binding.crsAdultsSingleStep.getValue() + binding.crsChildrenDoubleStep.getValue1() + binding.crsChildrenDoubleStep.getValue2();
        // The cap here is fixed at 40, where plusButtonInConfigClicked uses the adult stepper's
        // maximum.
        if (total >= 40) {
            binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
            binding.crsAdultsSingleStep.highlightPlusSign(false);
        } else {
            binding.crsChildrenDoubleStep.highlightPlusSign(0, true);
            binding.crsChildrenDoubleStep.highlightPlusSign(1, true);
            binding.crsAdultsSingleStep.highlightPlusSign(true);
        }
        roomFilterAdapter.notifyDataSetChanged();

        if (configVisible) {
            // Position 4 matches no case, so this call only refreshes the highlights.
            plusButtonInConfigClicked(filter, 4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tags later support requests from this screen with the RoomsOrGuests feature.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RoomsOrGuests.name());
    }

    /**
     * value is the room stepper's new count. Each call adds or removes at most one row, so the
     * adapter follows the stepper one step at a time.
     */
    @Override
    public void onValueChanged(int value) {
        if (roomFilterAdapter != null) {
            // Grows only while the row count is below value and not already 8. For example, with 2
            // rows and value 3, one empty RoomFilter is appended.
            if (roomFilterAdapter.getItemCount() < value && roomFilterAdapter.getItemCount() != 8) {
                try {
                    roomFilterAdapter.roomFilterList.add(new RoomFilter());
                    roomFilterAdapter.notifyItemRangeChanged(0, roomFilterAdapter.roomFilterList.size());
                } catch (Exception e) {
                    // A failed add is only logged; the code below still runs against the unchanged
                    // list.
                    roomFilterAdapter.logger.logW("BookAStayFilterAdapter: Failed to add room");
                }
                // Adds one adult whenever adults fall below the room count, so each room keeps at
                // least one adult; going from 2 adults and 2 rooms to 3 rooms gives 3 adults.
                if (binding.crsAdultsSingleStep.getValue() < binding.crsRoomSingleStep.getValue()) {
                    binding.crsAdultsSingleStep.setValue(binding.crsAdultsSingleStep.getValue() + 1);
                }

                // With 8 rows the room plus sign is greyed out, matching the 8-room cap used at
                // setup.
                if (roomFilterAdapter.getItemCount() == 8) {
                    binding.crsRoomSingleStep.highlightPlusSign(false);
                }

                if (roomFilterAdapter.getItemCount() == 8) {
                    binding.crsRoomSingleStep.highlightPlusSign(false);
                }
            } else if (roomFilterAdapter.getItemCount() > value) {
                try {
                    // Always keep at least one room
                    if (roomFilterAdapter.getItemCount() > 1) {
                        // Only the last room is removed, so earlier rooms keep their settings.
                        int lastIndex = roomFilterAdapter.getItemCount() - 1;
                        roomFilterAdapter.roomFilterList.remove(lastIndex);
                        roomFilterAdapter.notifyItemRemoved(lastIndex);
                    }
                } catch (Exception e) {
                    roomFilterAdapter.logger.logW("BookAStayFilterAdapter: Failed to remove room");
                }
            }
            // The adult minimum follows the row count, so fewer rooms lowers the minimum and more
            // rooms raises it.
            binding.crsAdultsSingleStep.setMinimumThreshold(roomFilterAdapter.getItemCount());
            // When adults sit exactly at the new minimum, the value is set again and the adult
            // minus sign is greyed out.
            if (binding.crsAdultsSingleStep.getValue() == binding.crsAdultsSingleStep.getMinValue()) {
                binding.crsAdultsSingleStep.setValue(binding.crsAdultsSingleStep.getMinValue());
                binding.crsAdultsSingleStep.highlightMinusSign(false);
            }
            // A young-children count at the stepper's maximum is set to that maximum and its plus
            // sign is greyed out; the next check does the same for children.
            if (binding.crsChildrenDoubleStep.getValue1() + 1 > binding.crsChildrenDoubleStep.getMaxValue()) {
                binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getMaxValue(), binding.crsChildrenDoubleStep.getValue2());
                binding.crsChildrenDoubleStep.highlightPlusSign(0, false);
            }
            if (binding.crsChildrenDoubleStep.getValue2() + 1 > binding.crsChildrenDoubleStep.getMaxValue()) {
                binding.crsChildrenDoubleStep.setValues(binding.crsChildrenDoubleStep.getValue1(), binding.crsChildrenDoubleStep.getMaxValue());
                binding.crsChildrenDoubleStep.highlightPlusSign(1, false);
            }
            // All rows are redrawn, because the highlights and the adult minimum may have changed.
            roomFilterAdapter.notifyDataSetChanged();
            /** Gets user Id **/
            String userId = preferences.getCurrentUser().getUserId();
            // Copies the new room list and counts into the filter read from Preferences. Nothing
            // is saved here; only the Done handler calls setSelectedBookAStayFilter.
            BookAStayFilter filter = preferences.getSelectedBookAStayFilter(userId);
            filter.setRoomFilterList(roomFilterAdapter.getBookAStayFilterList());
            filter.setAdults(binding.crsAdultsSingleStep.getValue());
            filter.setYoungChildren(binding.crsChildrenDoubleStep.getValue1());
            filter.setChildren(binding.crsChildrenDoubleStep.getValue2());

        }
    }

    /**
     * Does nothing; the minus handling for room rows lives in the lambda assigned to the adapter
     * in onCreateView.
     */
    @Override
    public void onMinusButtonInAdapterClicked(int position) {
    }

    /**
     * Does nothing; room-row plus taps are handled by the lambda that calls
     * plusButtonInConfigClicked.
     */
    @Override
    public void onPlusButtonInAdapterClicked(int position) {
    }

    /**
     * Implemented by the host that opens the sheet; it must be assigned to
     * iRoomFilterSheetFragment before the user can close the sheet.
     */
    public interface IRoomFilterSheetFragment {

        /**
         * Receives the filter after it has been written back to Preferences; called only when the
         * adapter exists.
         */
        void onDoneClicked(BookAStayFilter filter);

        /**
         * Called on cancel or when the sheet is dragged to hidden; no filter is saved on either
         * path.
         */
        void onSlideDown();
    }
}
