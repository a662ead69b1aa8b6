/*
 * Shows a full-height bottom sheet where the user picks a sort order and filters (star or
 * property-type ratings, benefits, review score, price range) for a hotel list cached in the local
 * database. onCreateView puts the bubble and star views into ordered lists whose positions encode
 * values, wires every click, loads the cached hotels, resets all fields and then re-applies the
 * filter stored in the database. Each toggle handler updates the shared selection lists, and the
 * rating and benefit handlers call updateHotelList to refresh the available-hotel count on the
 * done button. Tapping done packs the current selections into a new ChoosePropertyFilter, stores
 * it and passes it to the registered listener before dismissing; cancelling only notifies the
 * listener.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookAStayDb
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.BookAStay.BookAStayHotel
import ag.app.android.Model.BookAStay.BookAStayHotels
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.AeroGuestUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.SortFilterSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter
import ag.app.android.view.Components.Hotelbeds.StarRating
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList
import java.util.Locale
import java.util.stream.Collectors

import javax.inject.Inject

class SortFilterSheetFragment : BaseSheetFragment() {

    /**
     * Optional receiver of the result: filterSelected after done, onFilterCancelled after cancel.
     * When it is null, done still stores the filter.
     */
    @JvmField var iSortAndSheetFragment: ISortAndSheetFragment? = null
    lateinit var binding: SortFilterSheetLayoutBinding
    /**
     * These button lists are filled in onCreateView in a fixed order, and that order carries
     * meaning: benefit positions match the AeroGuestBenefits restore mapping, and review positions
     * plus 5 give the score.
     */
    var benefitBtns = ArrayList<SelectableBubbleItem>()
    var featureBtns = ArrayList<SelectableBubbleItem>()
    var reviewBtns = ArrayList<SelectableBubbleItem>()
    /**
     * The index of each star view plus one is its star value, so bsStarRating1 to bsStarRating5
     * stand for 1 to 5 stars.
     */
    var starRatings = ArrayList<StarRating>()
    /**
     * Holds the live rating selection that updateHotelList filters on; the rating handlers assign
     * the ratings list to it after every toggle.
     */
    val choosePropertyFilter = ChoosePropertyFilter()
    /**
     * Selected rating values: "1" to "5" for stars, or the boutique or hostel label text for the
     * two property-type ratings.
     */
    val ratings: ArrayList<String> = ArrayList()
    val benefits: ArrayList<String> = ArrayList()
    val features: ArrayList<String> = ArrayList()
    @Inject
    lateinit var fontProvider: FontProvider
    @Inject
    lateinit var db: BookAStayDb
    @Inject
    lateinit var preferences: Preferences

    /**
     * Cached hotels loaded once in onCreateView; updateHotelList always starts from this list and
     * writes the narrowed result to hotelList.
     */
    var fullHotelList: List<BookAStayHotel> = emptyList()
    var hotelList: List<BookAStayHotel> = emptyList()
    /**
     * Kept up to date by the scroll listener: true when the main layout cannot scroll further
     * down.
     */
    var scrolledToBottom = true
    val displayMetrics = DisplayMetrics()
    var currency: String? = null
    /**
     * itemValue of the selected sort button; an empty string means no sort order, and then
     * onDoneButtonClicked leaves sortBy unset.
     */
    var selectedSortBy = ""
    /**
     * 0 means no review score is selected; otherwise a value from 5 to 9 derived from the review
     * button position.
     */
    var selectedRating = 0
    /**
     * Upper end of the price slider; a stored price range is restored only if its maximum does not
     * exceed this value.
     */
    var maxPrice = 1000

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.dismissWithAnimation = true
        // Forces the sheet fully open each time it is shown, so it does not stop at the collapsed
        // peek height.
        dialog.setOnShowListener { shownDialog ->
            (shownDialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onResume() {
        // The support context is set before super.onResume, so it is already in place while the
        // base class resumes.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.SortAndFilter.name)
        super.onResume()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The animation style goes on the dialog window. By this point the dialog exists, because
        // onCreateDialog has run.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sort_filter_sheet_layout, container, false)

        binding = SortFilterSheetLayoutBinding.bind(view)
        // The application component is read from here further down, because the @Inject fields are
        // filled by hand in this method.
        val application = activity!!.application as AeroGuestApplication

        // Lists of views
        benefitBtns.add(binding.bsBenefits1)
        // This order must stay aligned with the AeroGuestBenefits when-branches below, which
        // address benefitBtns by index 0 to 4.
        benefitBtns.add(binding.bsBenefits2)
        benefitBtns.add(binding.bsBenefits3)
        benefitBtns.add(binding.bsBenefits4)
        benefitBtns.add(binding.bsBenefits5)

        reviewBtns.add(binding.bsReview1)
        reviewBtns.add(binding.bsReview2)
        reviewBtns.add(binding.bsReview3)
        reviewBtns.add(binding.bsReview4)
        reviewBtns.add(binding.bsReview5)

        featureBtns.add(binding.bsFeatured1)
        featureBtns.add(binding.bsFeatured2)
        featureBtns.add(binding.bsFeatured3)
        featureBtns.add(binding.bsFeatured4)
        featureBtns.add(binding.bsFeatured5)

        starRatings.add(binding.bsStarRating1)
        starRatings.add(binding.bsStarRating2)
        starRatings.add(binding.bsStarRating3)
        starRatings.add(binding.bsStarRating4)
        starRatings.add(binding.bsStarRating5)

        // Set listeners for all views manually.
        binding.bsBenefits1.setOnClickListener { btn -> onBenefitsClicked(btn as SelectableBubbleItem) }
        binding.bsBenefits2.setOnClickListener { btn -> onBenefitsClicked(btn as SelectableBubbleItem) }
        binding.bsBenefits3.setOnClickListener { btn -> onBenefitsClicked(btn as SelectableBubbleItem) }
        binding.bsBenefits4.setOnClickListener { btn -> onBenefitsClicked(btn as SelectableBubbleItem) }
        binding.bsBenefits5.setOnClickListener { btn -> onBenefitsClicked(btn as SelectableBubbleItem) }

        binding.bsReview1.setOnClickListener { btn -> onReviewScoreClicked(btn as SelectableBubbleItem) }
        binding.bsReview2.setOnClickListener { btn -> onReviewScoreClicked(btn as SelectableBubbleItem) }
        binding.bsReview3.setOnClickListener { btn -> onReviewScoreClicked(btn as SelectableBubbleItem) }
        binding.bsReview4.setOnClickListener { btn -> onReviewScoreClicked(btn as SelectableBubbleItem) }
        binding.bsReview5.setOnClickListener { btn -> onReviewScoreClicked(btn as SelectableBubbleItem) }

        // Feature bubbles get a click handler, but features never affect the hotel list or the
        // saved filter; they are only cleared by resetAllFields.
        binding.bsFeatured1.setOnClickListener { btn: View? -> onRoomFeatureClicked((btn as SelectableBubbleItem?)!!) }
        binding.bsFeatured2.setOnClickListener { btn: View? -> onRoomFeatureClicked((btn as SelectableBubbleItem?)!!) }
        binding.bsFeatured3.setOnClickListener { btn: View? -> onRoomFeatureClicked((btn as SelectableBubbleItem?)!!) }
        binding.bsFeatured4.setOnClickListener { btn: View? -> onRoomFeatureClicked((btn as SelectableBubbleItem?)!!) }
        binding.bsFeatured5.setOnClickListener { btn: View? -> onRoomFeatureClicked((btn as SelectableBubbleItem?)!!) }

        // All five stars share one handler, which works out the star value from the view's
        // position in starRatings.
        binding.bsStarRating1.setOnClickListener { btn -> onStarRating1Clicked(btn as StarRating) }
        binding.bsStarRating2.setOnClickListener { btn -> onStarRating1Clicked(btn as StarRating) }
        binding.bsStarRating3.setOnClickListener { btn -> onStarRating1Clicked(btn as StarRating) }
        binding.bsStarRating4.setOnClickListener { btn -> onStarRating1Clicked(btn as StarRating) }
        binding.bsStarRating5.setOnClickListener { btn -> onStarRating1Clicked(btn as StarRating) }

        // The same handler serves all five sort buttons; it makes the tapped button the only
        // selected sort option.
        binding.bsStarsHighToLow.setOnClickListener { btn -> onStarsHighToLowClicked(btn) }
        binding.bsStarsLowToHigh.setOnClickListener { btn -> onStarsHighToLowClicked(btn) }
        binding.bsPriceLowToHigh.setOnClickListener { btn -> onStarsHighToLowClicked(btn) }
        binding.bsPriceHighToLow.setOnClickListener { btn -> onStarsHighToLowClicked(btn) }
        binding.bsDistanceFromLocation.setOnClickListener { btn -> onStarsHighToLowClicked(btn) }

        binding.bsDoneButton.setOnClickListener { onDoneButtonClicked(binding.bsDoneButton) }
        binding.bsClearButton.setOnClickListener { btn -> onClearButtonClicked(btn as TextView) }
        binding.bsHostelRating.setOnClickListener { hostelView -> onBottomStarRatingClicked(hostelView as StarRating) }
        binding.bsBoutiqueRating.setOnClickListener { boutiqueView -> onBottomStarRatingClicked(boutiqueView as StarRating) }

        // Inject everything needed for this fragment.
        val component = application.component
        // The lateinit @Inject fields are assigned from the component here. They must be set
        // before the font calls and the db reads below, or those would throw.
        fontProvider = component.fontProvider.get()
        preferences = component.preferences()
        db = component.bookAStayDbProvider.get()

        // Measure screen
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Full screen height in pixels. It is reduced at the end of this method and then used as
        // the sheet root's height.
        var height = displayMetrics.heightPixels
        // When the sheet is opened with FilterContext "Map", the sort section is hidden and only
        // the filters stay visible.
        if ((arguments?.getString("FilterContext") != null) && (arguments?.getString("FilterContext") == "Map")) {
            binding.bsSortByLayout.visibility = View.GONE
        }

        fontProvider!!.setPoppinsRegular(binding.bsClearButton)
        fontProvider!!.setPoppinsBold(binding.bsSortBy)
        fontProvider!!.setPoppinsBold(binding.bsFilterBy)
        fontProvider!!.setFont(binding.bsReviewTextView, "Poppins-Bold")
        fontProvider!!.setFont(binding.bsPriceForStay, "Poppins-Bold")
        fontProvider!!.setFont(binding.bsStarRating, "Poppins-Bold")
        fontProvider!!.setFont(binding.bsBenefitsTextView, "Poppins-Bold")
        fontProvider!!.setFont(binding.bsFeaturedTextView, "Poppins-Bold")


        // Load the cached hotel list
        var bookAStayHotels: List<BookAStayHotel>
        try {
            // A missing record, a null result or any read exception all produce an empty list,
            // which then leaves fullHotelList unchanged as emptyList.
            val hotel = db.db.getData("BookAStayHotelsKey", BookAStayHotels::class.java) as BookAStayHotels?
            bookAStayHotels = if (hotel != null) hotel.bookAStayHotelsList else ArrayList<BookAStayHotel>()
        } catch (e: Exception) {
            bookAStayHotels = ArrayList()
        }
        if (!Utils.isCollectionEmpty(bookAStayHotels)) {
            fullHotelList = bookAStayHotels
        }

        // Set range slider to range 0 - maxPrice
        binding.bsRangeSlider.seekbar.setOnRangeChangedListener(SortFilterSheetFragmentRangeListener(this))
        // The slider is given the range 0 to maxPrice, which with the default of 1000 is 0 to
        // 1000.
        binding.bsRangeSlider.setRange(0f, maxPrice.toFloat(), 5f)
        binding.bsRangeSlider.setSeekbarRound(R.drawable.ag_round_button)
        binding.bsRangeSlider.setRangeMode()
        // Clears every selection before the stored filter is applied. The restore code below uses
        // toggle helpers, so each item must start out unselected for a toggle to select it.
        resetAllFields()

        // Determine scroll position of layout
        binding.bsMainLayout.viewTreeObserver.addOnScrollChangedListener {
            // canScrollVertically(1) asks whether the layout can still scroll down, so its
            // negation means the bottom has been reached.
            scrolledToBottom = !binding.bsMainLayout.canScrollVertically(1)
        }


        // Default sort is by distance from location.
        onStarsHighToLowClicked(binding.bsDistanceFromLocation)

        // Load existing filter.
        val filter = db.filter
        try {
            // The stored range is applied only if it lies inside 0..maxPrice; a stored 120.4 to
            // 640.6 becomes thumbs at 120 and 641, because Math.round rounds to the nearest Int.
            if (filter.selectedMinValue >= 0 && filter.selectedMaxValue <= maxPrice) {
                binding.bsRangeSlider.setThumbstart(
                        Math.round(filter.selectedMinValue),
                        Math.round(filter.selectedMaxValue)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!Utils.isCollectionEmpty(filter.ratings)) {
            for (rating in filter.ratings) {
                // Matching is done on the upper-cased stored value. Each entry toggles its view,
                // so an entry that appears twice ends up unselected again.
                when (rating.uppercase(Locale.getDefault())) {
                    "BOUTIQUE" -> highLightStringRating(binding.bsBoutiqueRating)
                    "1" -> highLightStarRating(1)
                    "2" -> highLightStarRating(2)
                    "3" -> highLightStarRating(3)
                    "4" -> highLightStarRating(4)
                    "5" -> highLightStarRating(5)
                    "HOSTEL" -> highLightStringRating(binding.bsHostelRating)
                }
            }
        }
        if (!TextUtils.isBlank(filter.sortBy)) {
            // "DistanceFromCenter" is mapped to the distance-from-location button; a sortBy value
            // not listed here keeps the distance default.
            when (filter.sortBy) {
                "StarsHighToLow" -> highlightSelectedSortBy(binding.bsStarsHighToLow)
                "DistanceFromCenter" -> highlightSelectedSortBy(binding.bsDistanceFromLocation)
                "PriceLowToHigh" -> highlightSelectedSortBy(binding.bsPriceLowToHigh)
                "PriceHighToLow" -> highlightSelectedSortBy(binding.bsPriceHighToLow)
                "StarsLowToHigh" -> highlightSelectedSortBy(binding.bsStarsLowToHigh)
            }
        }

        // Benefits
        if (!Utils.isCollectionEmpty(filter.benefits)) {
            for (benefit in filter.benefits) {
                if (benefit != null) {
                    // Maps each stored benefit name to its button by position and toggles it on,
                    // which also adds the button's itemValue to benefits.
                    when (BookAStayHotel.AeroGuestBenefits.valueOf(benefit)) {
                        BookAStayHotel.AeroGuestBenefits.CheckIn -> highLightBenefitItem(benefitBtns[0])
                        BookAStayHotel.AeroGuestBenefits.MobileKey -> highLightBenefitItem(benefitBtns[1])
                        BookAStayHotel.AeroGuestBenefits.ChooseRoom -> highLightBenefitItem(benefitBtns[2])
                        BookAStayHotel.AeroGuestBenefits.EarnRewards -> highLightBenefitItem(benefitBtns[3])
                        BookAStayHotel.AeroGuestBenefits.RestaurantDiscount -> highLightBenefitItem(benefitBtns[4])
                        else -> {}
                    }
                }
            }
        }

        // Review score
        if (filter.getRating() != 0) {
            // A stored score is mapped onto a button by bucket: 7.5-style values fall in the "< 8"
            // branch, giving selectedRating 7 and reviewBtns[2]. Any nonzero value below 6 maps to
            // 5, and a value of 10 or more selects nothing.
            if (filter.getRating() < 6) {
                selectedRating = 5
                highLightSortByItem(reviewBtns[0])
            } else if (filter.getRating() < 7) {
                selectedRating = 6
                highLightSortByItem(reviewBtns[1])
            } else if (filter.getRating() < 8) {
                selectedRating = 7
                highLightSortByItem(reviewBtns[2])
            } else if (filter.getRating() < 9) {
                selectedRating = 8
                highLightSortByItem(reviewBtns[3])
            } else if (filter.getRating() < 10) {
                selectedRating = 9
                highLightSortByItem(reviewBtns[4])
            }
        }

        // Runs once after the restore, so the done button shows the count for the restored
        // selections.
        updateHotelList()

        // Set height appropriately for display
        height -= 50
        // Example: on a 2000-pixel-high screen the sheet root gets MATCH_PARENT width and a height
        // of 1950 pixels.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The field is copied to a local before the null check, so the smart cast to non-null can
        // be used.
        val iSortAndSheetFragment = this.iSortAndSheetFragment
        if (iSortAndSheetFragment != null) {
            iSortAndSheetFragment.onFilterCancelled()
        }
    }

    /**
     * Resets the view state and selection lists but does not touch the sort selection and does not
     * refresh the hotel count; callers run updateHotelList themselves when they need it.
     */
    fun resetAllFields() {
        // Range slider
        binding.bsRangeSlider.setThumbstart(0, maxPrice)
        // Ratings
        ratings.clear()
        // Each star is deselected with its own value, 1 to 5, matching the value
        // onStarRating1Clicked works out from its position.
        starRatings[0].setSelected(false, 1)
        starRatings[1].setSelected(false, 2)
        starRatings[2].setSelected(false, 3)
        starRatings[3].setSelected(false, 4)
        starRatings[4].setSelected(false, 5)
        // The property-type ratings are reset with localized labels. highLightStringRating later
        // uses the view text as the rating value, and updateHotelList compares against these same
        // strings.
        binding.bsBoutiqueRating.setSelected(false, getString(R.string.bookAStay_type_boutique))
        binding.bsHostelRating.setSelected(false, getString(R.string.bookAStay_type_hostel))
        features.clear()
        selectedRating = 0
        benefits.clear()
        for (btn in reviewBtns) {
            resetSortByItem(btn)
        }
        for (btn in benefitBtns) {
            resetSortByItem(btn)
        }
        for (btn in featureBtns) {
            resetSortByItem(btn)
        }
    }

    fun updateHotelList() {
        // Always rebuilds from the full cached list, so removing a selection widens the result
        // again. The count reflects the rating and benefit selections only.
        hotelList = fullHotelList
        // Apply ratings
        if (!choosePropertyFilter.ratings.isNullOrEmpty()) {
            // A hotel is kept if any selected rating equals, ignoring case, its rating mapped to
            // text: BOUTIQUE and HOSTEL become the localized labels, and any other value becomes
            // its number, so a 4 becomes "4".
            hotelList = hotelList
                    .stream()
                    .filter { hotel -> choosePropertyFilter.ratings.any { name -> name.equals(if (hotel.rating == BookAStayHotel.BOUTIQUE) getString(R.string.bookAStay_type_boutique) else if (hotel.rating == BookAStayHotel.HOSTEL) getString(R.string.bookAStay_type_hostel) else hotel.rating.toString(), ignoreCase = true) }
                    }
                    .collect(Collectors.toList())
        }
        // Benefits
        if (!benefits.isNullOrEmpty()) {
            // With several benefits selected, a hotel with at least one of them passes, judging by
            // the helper's name and the benefits list it is given.
            hotelList = hotelList
                    .stream()
                    .filter { hotel -> AeroGuestUtils.containsAnyBenefits(hotel, benefits)}
                    .collect(Collectors.toList())
        }
        // Extras
        hotelList = hotelList
                .stream()
                .filter { hotel -> true }
                .distinct()
                .collect(Collectors.toList())
        // Set amount of hotels available at bottom.
        binding.bsDoneButton.setButtonText(Utils.getString(context, R.string.common_apply))
        // The bottom text is a plural string for the hotel count, for example the form for 3 when
        // three hotels remain.
        binding.bsDoneButton.setBottomText(Utils.getQuantityString(context, R.plurals.hotelsAvailable, hotelList.size))
    }

    fun onBenefitsClicked(item: SelectableBubbleItem) {
        highLightBenefitItem(item)
        updateHotelList()
    }

    private fun onReviewScoreClicked(reviewScore: SelectableBubbleItem) {
        highLightReviewScore(reviewScore)
        updateHotelList()
    }

    private fun onRoomFeatureClicked(feature: SelectableBubbleItem) {
    }

    fun onStarsHighToLowClicked(view: View) {
        // The view is cast to SelectableBubbleItem, so only sort bubbles may be passed in.
        highlightSelectedSortBy(view as SelectableBubbleItem)
    }

    private fun onBottomStarRatingClicked(starRating: StarRating) {
        highLightStringRating(starRating)
        updateHotelList()
    }

    fun onStarRating1Clicked(item: StarRating) {
        // Star position in the list gives the rating value (1-5)
        val rating = starRatings.indexOf(item) + 1
        if (item.isChecked) {
            item.setSelected(false, rating)
            ratings.remove(rating.toString())
        } else {
            item.setSelected(true, rating)
            ratings.add(rating.toString())
        }
        // The same list object is assigned again on every toggle, so updateHotelList reads the
        // current selection.
        choosePropertyFilter.ratings = ratings
        updateHotelList()
    }

    private fun onDoneButtonClicked(item: AgButton) {
        // Save filter
        val filter = ChoosePropertyFilter()
        // The slider positions are always saved, even when they still cover the whole 0..maxPrice
        // range.
        filter.selectedMinValue = binding.bsRangeSlider.selectedMinValue.toFloat()
        filter.selectedMaxValue = binding.bsRangeSlider.selectedMaxValue.toFloat()
        // Empty selections are left at the new filter's own defaults, so a cleared sheet saves no
        // ratings, sortBy, benefits or review score.
        if (!choosePropertyFilter.ratings.isNullOrEmpty()) {
            filter.ratings = choosePropertyFilter.ratings
        }
        if (!selectedSortBy.equals("", ignoreCase = true)) {
            filter.sortBy = selectedSortBy
        }
        if (!Utils.isCollectionEmpty(benefits)) {
            filter.benefits = benefits
        }
        if (selectedRating != 0) {
            filter.rating = selectedRating
        }
        // The filter is stored before the listener is called, so the next opening of the sheet
        // restores exactly what the listener received.
        db.storeFilter(filter)
        iSortAndSheetFragment?.filterSelected(filter)
        dismiss()
    }

    private fun onClearButtonClicked(item: TextView) {
        // After resetting, the count is refreshed at once, so the done button shows the number of
        // hotels available without filters.
        resetAllFields()
        updateHotelList()
    }

    /**
     * Toggles on isChecked: a checked item is deselected and its itemValue removed, otherwise it
     * is selected and its itemValue added. This helper does not refresh the count, so the click
     * path calls updateHotelList afterwards.
     */
    fun highLightBenefitItem(item: SelectableBubbleItem) {
        if (item.isChecked) {
            benefits.remove(item.itemValue)
            item.isSelected = false
        } else {
            benefits.add(item.itemValue)
            item.isSelected = true
        }
    }

    /**
     * Used for the boutique and hostel ratings; the view text itself is the value stored in
     * ratings.
     */
    fun highLightStringRating(starRating: StarRating) {
        if (starRating.isChecked) {
            starRating.setSelected(false, starRating.text)
            ratings.remove(starRating.text)
        } else {
            starRating.setSelected(true, starRating.text)
            ratings.add(starRating.text)
        }
        choosePropertyFilter.ratings = ratings
    }

    fun highLightStarRating(rating: Int) {
        // rating must be 1 to 5, since it is turned into an index into starRatings; any other
        // value throws IndexOutOfBoundsException.
        val starRating = starRatings[rating - 1]
        if (starRating.isChecked) {
            starRating.setSelected(false, rating)
            ratings.remove(rating.toString())
        } else {
            starRating.setSelected(true, rating)
            ratings.add(rating.toString())
        }
        choosePropertyFilter.ratings = ratings
    }

    fun highLightReviewScore(item: SelectableBubbleItem?) {
        if (item != null) {
            // Acts like a radio group: tapping the checked button clears all review buttons, and
            // tapping another button leaves it as the only selected one.
            for (reviewBtn in reviewBtns) {
                if (item.isChecked) {
                    selectedRating = 0
                    reviewBtn.isSelected = false
                    continue
                }
                reviewBtn.isSelected = reviewBtn == item
            }
            // The score comes from the button position: the third button, at index 2, gives 7,
            // which matches the "< 8" bucket used when restoring. Nothing checked gives 0.
            selectedRating = if (item.isChecked) reviewBtns.indexOf(item) + 5 else 0
        }
    }

    fun resetSortByItem(item: SelectableBubbleItem?) {
        if (item != null) {
            item.isSelected = false
        }
    }

    fun highLightSortByItem(item: SelectableBubbleItem?) {
        if (item != null) {
            // Inverts the item's selection based on its current isChecked state; onCreateView uses
            // it to turn on the restored review button after resetAllFields has cleared it.
            item.isSelected = !item.isChecked
        }
    }

    fun highlightSelectedSortBy(item: SelectableBubbleItem) {
        // All five sort buttons are cleared first, so exactly one stays selected and
        // selectedSortBy always matches it.
        binding.bsStarsHighToLow.setSelected(false)
        binding.bsStarsLowToHigh.setSelected(false)
        binding.bsPriceHighToLow.setSelected(false)
        binding.bsPriceLowToHigh.setSelected(false)
        binding.bsDistanceFromLocation.setSelected(false)
        item.isSelected = true
        selectedSortBy = item.itemValue
    }

    /**
     * Implemented by the screen that opens the sheet. filterSelected gets the filter just stored
     * in the database, and onFilterCancelled is called when the sheet is cancelled instead of
     * applied.
     */
    interface ISortAndSheetFragment {
       fun filterSelected(filter: ChoosePropertyFilter?)

       fun onFilterCancelled()
    }
}
