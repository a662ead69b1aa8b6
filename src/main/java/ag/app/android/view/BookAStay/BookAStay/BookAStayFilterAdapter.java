/*
 * Adapter for the room filter sheet that shows one row per RoomFilter, each with a room number
 * label and a triple stepper for adults, young children and children. Bound holders are stored in
 * an array by position, and getBookAStayFilterList reads the steppers back into the filters
 * through that array. Plus and minus presses are forwarded to listeners given to the constructor.
 * The stepper's amount listener casts the amount listener to RoomFilterSheetFragment and re-sums
 * all rooms, clearing every plus highlight once occupancy reaches 40.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayFilterListItemBinding;
import ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter.RoomFilterSheetFragment;
import ag.app.android.view.Components.AgTripleStepper;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public final class BookAStayFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final FontProvider fontProvider;
    public final Context context;
    public List<RoomFilter> roomFilterList;
    public final FilterViewHolder[] filterViewHolder;
    public final AmountInAdapterListener mAmountInAdapterListener;
    public PlusButtonAdapterListener mPlusButtonAdapterListener;
    public MinusButtonAdapterListener mMinusButtonAdapterListener;
    public final AGLogger logger;
    /**
     * Scratch sum of all rooms' occupancy during one bind; it is reset to 0 at the end of each
     * bind.
     */
    public int total = 0;

    /**
     * Declares no methods; holders only null-check it and cast it to RoomFilterSheetFragment to
     * reach that sheet's adapter and total.
     */
    public interface AmountInAdapterListener {
    }

    public interface MinusButtonAdapterListener {
        void onMinusButtonInAdapterClicked(int pos);
    }

    public interface PlusButtonAdapterListener {
        void onPlusButtonInAdapterClicked(int pos);
    }


    public BookAStayFilterAdapter(List<RoomFilter> filterList, Context context, FontProvider fontProvider, AGLogger logger, PlusButtonAdapterListener mPlusButtonAdapterListener, MinusButtonAdapterListener minusButtonAdapterListener, AmountInAdapterListener amountInAdapterListener) {
        this.roomFilterList = filterList;
        this.context = context;
        this.fontProvider = fontProvider;
        // Holders are stored by position, so only positions 0 to 255 can be recorded;
        // getBookAStayFilterList and setHighlight read rows through this array.
        this.filterViewHolder = new FilterViewHolder[256];
        this.logger = logger;
        this.mPlusButtonAdapterListener = mPlusButtonAdapterListener;
        this.mMinusButtonAdapterListener = minusButtonAdapterListener;
        this.mAmountInAdapterListener = amountInAdapterListener;
    }

    //Updates every room filter from its stepper values and returns the entire list
    public List<RoomFilter> getBookAStayFilterList() {
        if (this.roomFilterList == null || this.roomFilterList.isEmpty()) {
            return this.roomFilterList;
        }
        for (int i = 0; i < this.roomFilterList.size(); i++) {
            try {
                // Writes straight into the list's own RoomFilter objects. A row that was never
                // bound has a null slot here, so that room throws, gets logged and keeps its
                // previous values.
                this.roomFilterList.get(i).setAdults(this.filterViewHolder[i].occupancyFilter.getValue1());
                this.roomFilterList.get(i).setYoungChildren(this.filterViewHolder[i].occupancyFilter.getValue2());
                this.roomFilterList.get(i).setChildren(this.filterViewHolder[i].occupancyFilter.getValue3());

                // If there are more ages than children, the extra ages are dropped. For example,
                // 2 children with 3 ages leaves 2 ages.
                int totalOccupancy = this.roomFilterList.get(i).getChildren() + this.roomFilterList.get(i).getYoungChildren();
                int totalAges = this.roomFilterList.get(i).getChildrenAges().size();
                if (totalAges > totalOccupancy)
                    this.roomFilterList.get(i).setChildrenAges(this.roomFilterList.get(i).getChildrenAges().subList(0,
                            totalOccupancy));

            } catch (Exception e) {
                this.logger.logW("BookAStayFilterAdapter: Failed to update roomfilter");
            }
        }
        return this.roomFilterList;
    }

    //Initializes and Create the View, which will be used by the BookAStayFilterListItem layout.
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(
                BookAStayFilterListItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false));
    }

    //Sets all the text, corresponding to the attributes in the FilterViewHolder and set all the highlights
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            RoomFilter filterItem = this.roomFilterList.get(position);
            // The holder is stored before the null check, so a row with a null filter is still
            // recorded for later reads.
            this.filterViewHolder[position] = (FilterViewHolder) holder;
            if (filterItem == null) {
                return;
            }

            ((FilterViewHolder) holder).roomText.setText(Utils.getString(this.context,
                    R.string.bookAStay_roomNumber,
                    new Object[]{position + 1}));
            fontProvider.setPoppinsBold(((FilterViewHolder) holder).roomText);

            ((FilterViewHolder) holder).occupancyFilter.setValues(filterItem.getAdults(), filterItem.getYoungChildren(), filterItem.getChildren());
            ((FilterViewHolder) holder).occupancyFilter.setText(Utils.getString(this.context, R.string.bookAStay_adults), Utils.getString(this.context, R.string.bookAStay_smallChildren_config), Utils.getString(this.context, R.string.bookAStay_children_config));
            // Sums adults, young children and children over every room, not just this row. For
            // example, rooms of 3 and 2 give 5, and plus buttons stay highlighted only while that
            // sum is under 40.
            for (int i = 0; i < roomFilterList.size(); i++) {
                total = total + roomFilterList.get(i).getAdults() + roomFilterList.get(i).getYoungChildren() + roomFilterList.get(i).getChildren();
            }
            ((FilterViewHolder) holder).occupancyFilter.highlightMinusSign(0, ((FilterViewHolder) holder).occupancyFilter.getValue1() > 1);
            ((FilterViewHolder) holder).occupancyFilter.highlightMinusSign(1, ((FilterViewHolder) holder).occupancyFilter.getValue2() != 0);
            ((FilterViewHolder) holder).occupancyFilter.highlightMinusSign(2, ((FilterViewHolder) holder).occupancyFilter.getValue3() != 0);
            ((FilterViewHolder) holder).occupancyFilter.setAllPlusHighlights(total < 40);
            // Resetting keeps the next bind from adding to this bind's sum.
            total = 0;
            ((FilterViewHolder) holder).occupancyFilter.setHeaderGone();
            return;
        } catch (Exception e) {
            this.logger.logW("BookAStayFilterAdapter: Failed to create bindviewholder");
        }

    }

    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list; binding that row then throws inside the try
        // and only logs a warning.
        return this.roomFilterList != null && !this.roomFilterList.isEmpty() ? this.roomFilterList.size() : 1;
    }

    //Sets the highlight of all plus buttons of a room
    public void setHighlight(int position, Boolean visibility) {
        // Throws if no holder has been stored for this position, and nothing here catches it.
        this.filterViewHolder[position].occupancyFilter.setAllPlusHighlights(visibility);
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView roomText;
        public AgTripleStepper occupancyFilter;

        public FilterViewHolder(BookAStayFilterListItemBinding binding) {
            super(binding.getRoot());
            this.roomText = binding.bookAStayRoomText;
            this.occupancyFilter = binding.occupancyFilter;
            fontProvider.setPoppinsRegular(this.roomText);
            // Creating a holder fails with NullPointerException when no amount listener was
            // passed.
            Objects.requireNonNull(mAmountInAdapterListener);
            // Re-checks the running occupancy total of all rooms against the limit of 40 and toggles the plus buttons
            occupancyFilter.setAmountListener(() -> {
                // The listener must be a RoomFilterSheetFragment or this cast throws. Each pass
                // adds one room to fragment.total and re-applies the highlight to all rooms, so
                // the last pass, with the full sum, decides. For example, rooms of 20 and 25 give
                // 20 (plus on), then 45 (plus off).
                RoomFilterSheetFragment fragment = (RoomFilterSheetFragment) mAmountInAdapterListener;
                for (int i = 0; i < fragment.roomFilterAdapter.getItemCount(); i++) {
                    int previousTotal = fragment.total;
                    // Each getBookAStayFilterList call first copies every stepper's values into
                    // the filters, so the counts read here are current.
                    int adults = fragment.roomFilterAdapter.getBookAStayFilterList().get(i).getAdults();
                    int adultsAndChildren = fragment.roomFilterAdapter.getBookAStayFilterList().get(i).getChildren() + adults;
                    fragment.total = fragment.roomFilterAdapter.getBookAStayFilterList().get(i).getYoungChildren() + adultsAndChildren + previousTotal;
                    if (fragment.total >= 40) {
                        for (int j = 0; j < fragment.roomFilterAdapter.getItemCount(); j++) {
                            fragment.roomFilterAdapter.setHighlight(j, Boolean.FALSE);
                        }
                    } else {
                        for (int j = 0; j < fragment.roomFilterAdapter.getItemCount(); j++) {
                            fragment.roomFilterAdapter.setHighlight(j, Boolean.TRUE);
                        }
                    }
                }
                // Reset so the next amount change sums from zero.
                fragment.total = 0;
            });
            // The stepper's position value is passed to the adapter's listeners unchanged.
            occupancyFilter.setPlusButtonListener(pos -> mPlusButtonAdapterListener.onPlusButtonInAdapterClicked(pos));
            occupancyFilter.setMinusButtonListener(pos -> mMinusButtonAdapterListener.onMinusButtonInAdapterClicked(pos));
        }
    }
}
