package ag.app.android.view.Components;

import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RoomFilterPreviewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

/**
 * Shows the rooms and guests of a book-a-stay filter: adults, children (of all ages), guests and
 * rooms.
 */
public class RoomFilterPreview extends androidx.constraintlayout.widget.ConstraintLayout {
    public final RoomFilterPreviewBinding binding;

    public RoomFilterPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.room_filter_preview, this, true);
        binding = RoomFilterPreviewBinding.bind(this);
        binding.roomFilterAdultsText.setText(Utils.getString(context, R.string.bookAStay_adults));
        binding.roomFilterChildrenText.setText(Utils.getString(context, R.string.bookAStay_children));
        binding.roomFilterGuestsText.setText(Utils.getString(context, R.string.bookAStay_guests));
        binding.roomFilterRoomsText.setText(Utils.getString(context, R.string.bookAStay_rooms));
    }

    public void setRoomFilter(BookAStayFilter filter) {
        if (filter == null) {
            return;
        }
        int adults = filter.getAdults();
        int children = filter.getChildren() + filter.getYoungChildren();
        int rooms = filter.getRoomFilterList() != null ? filter.getRoomFilterList().size() : 0;
        binding.roomFilterAdultsCount.setText(String.valueOf(adults));
        binding.roomFilterChildrenCount.setText(String.valueOf(children));
        binding.roomFilterGuestsCount.setText(String.valueOf(adults + children));
        binding.roomFilterRoomsCount.setText(String.valueOf(rooms));
    }
}
