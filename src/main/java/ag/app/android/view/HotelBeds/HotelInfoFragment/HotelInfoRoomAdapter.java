/*
 * Shows a hotel's available room types as cards in a RecyclerView, using the list from the hotel
 * content's base availability. Each bind works out one card's labels from the room type's
 * additional rooms: the room name, a rooms-left warning, breakfast and free-cancellation badges, a
 * thumbnail loaded with Glide, and a guest count from the filter's room entry at the same
 * position. Tapping a card stores the hotel and its content in the fragment's database. It then
 * opens the room types screen with their codes, the room type and the position. The listener
 * passed in must be a BookAStayHotelFragment, because the click handler casts it to that class.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.Model.BookAStay.RoomType;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelInfoRoomItemBinding;
import ag.app.android.view.HotelBeds.RoomTypesActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HotelInfoRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declares no methods; the adapter only uses the instance by casting it to the hotel fragment
     * when a card is tapped.
     */
    public interface IHotelInfoRoomAdapter {
    }

    public final FontProvider fontProvider;

    public final BookAStayHotel hotel;

    public BookAStayHotelContent content;

    public BookAStayFilter filter;

    /**
     * Each bind appends one RoomImageContainer and nothing removes them, so the list grows with
     * every bind, including rebinds of a position already shown.
     */
    public final ArrayList relatedImages = new ArrayList();

    public final IHotelInfoRoomAdapter listener;

    /**
     * Taken from the content's base availability at construction; when it is null, getItemCount
     * returns zero and no cards are bound.
     */
    public List<RoomType> roomTypes;
    public final Context context;
    /**
     * Reset at the start of each bind, set when any additional room lists "FreeCancellation", and
     * read later in the same bind for the cancellationAvailable badge.
     */
    public boolean fc = false;

    public HotelInfoRoomAdapter(Context context, FontProvider fontProvider, BookAStayHotel bookAStayHotel, BookAStayFilter bookAStayFilter, IHotelInfoRoomAdapter iHotelInfoRoomAdapter, BookAStayHotelContent bookAStayHotelContent) {
        // The content and its base availability must be non-null here, since both are dereferenced
        // before any field is assigned.
        this.roomTypes = bookAStayHotelContent.getBaseAvailability().getRoomAvailabilityList();
        this.context = context;
        this.fontProvider = fontProvider;
        this.hotel = bookAStayHotel;
        this.filter = bookAStayFilter;
        this.listener = iHotelInfoRoomAdapter;
        this.content = bookAStayHotelContent;
    }

    /**
     * Returns true on the first of the five meal codes found in the base rate's includes, and
     * false for an empty list. For example, includes of ["WIFI", "HB"] return true at the second
     * element.
     */
    public final Boolean containsBreakfast(RoomType roomType) {
        Iterator<String> iterator = roomType.getBaseRateInformation().getIncludes().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.equals("BB") || next.equals("HB") || next.equals("FB") || next.equals("CB") || next.equals("DB")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RoomViewHolder) {
            if (getItemCount() <= position) {
                return;
            }
            RoomViewHolder roomViewHolder = (RoomViewHolder) viewHolder;
            RoomType roomType = this.roomTypes.get(position);
            // Holds the name of the matching additional room for the room-number label, and is
            // later reused as the thumbnail URL.
            String str = "";
            // Cleared first because a recycled holder may still show a previous row's warning, and
            // later rooms overwrite earlier ones.
            roomViewHolder.roomCount.setText("");
            this.fc = false;
            for (Room room : roomType.getAdditionalRooms()) {
                // If several additional rooms share the room type's type, the last one's name
                // wins.
                if (room.getType().equals(roomType.getType())) {
                    str = room.getName();
                }
                // Any count up to 3 other than 1, including 0, uses the "only N rooms left" text.
                // For counts 5 then 2 across two rooms, the card ends showing the text for 2.
                if (room.getRoomsLeft() == 1) {
                    roomViewHolder.roomCount.setText(this.context.getString(R.string.bookAStay_onlyOneRoomLeft));
                } else if (room.getRoomsLeft() <= 3) {
                    roomViewHolder.roomCount.setText(this.context.getString(R.string.bookAStay_onlyRoomsLeft, room.getRoomsLeft()));
                }
                // An exception from one room's rate list, such as a null list, is printed and the
                // loop moves on to the next room. The rooms-left text set above stays in place.
                try {
                    Iterator<String> it = room.getRateAvailableList().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (it.next().equals("FreeCancellation")) {
                            this.fc = true;
                            break;
                        }
                    }
                    // Every rate overwrites the same view's visibility, so the last rate of the
                    // last room decides. For example, ["BB", "FreeCancellation"] ends INVISIBLE.
                    for (String rate : room.getRateAvailableList()) {
                        if (rate.equals("BB") || rate.equals("HB") || rate.equals("FB") || rate.equals("CB") || (rate.equals("DB") && !roomType.getBaseRateInformation().isFreeCancellation())) {
                            roomViewHolder.breakfastAvailable.setVisibility(View.VISIBLE);
                        } else {
                            roomViewHolder.breakfastAvailable.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Replaces whatever visibility the loop above gave breakfastAvailable: exactly one of
            // the two breakfast labels becomes VISIBLE.
            if (containsBreakfast(roomType).booleanValue()) {
                roomViewHolder.breakfast.setVisibility(View.VISIBLE);
                roomViewHolder.breakfastAvailable.setVisibility(View.INVISIBLE);
            } else {
                roomViewHolder.breakfast.setVisibility(View.INVISIBLE);
                roomViewHolder.breakfastAvailable.setVisibility(View.VISIBLE);
            }
            // Switching to GONE removes the space the two labels would otherwise take in the
            // layout.
            if (roomViewHolder.breakfast.getVisibility() == View.INVISIBLE && roomViewHolder.breakfastAvailable.getVisibility() == View.INVISIBLE) {
                roomViewHolder.breakfast.setVisibility(View.GONE);
                roomViewHolder.breakfastAvailable.setVisibility(View.GONE);
            }
            // The cancellation badge needs a free-cancellation base rate and no meal code in its
            // includes.
            if (roomType.getBaseRateInformation().isFreeCancellation() && !containsBreakfast(roomType).booleanValue()) {
                roomViewHolder.cancellation.setVisibility(View.VISIBLE);
            } else {
                roomViewHolder.cancellation.setVisibility(View.INVISIBLE);
            }
            // Shown when the base rate has no free cancellation but some additional room offers
            // it, as recorded in fc during the loop.
            if (!roomType.getBaseRateInformation().isFreeCancellation() && this.fc) {
                roomViewHolder.cancellationAvailable.setVisibility(View.VISIBLE);
            } else {
                roomViewHolder.cancellationAvailable.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isBlank(roomType.getType())) {
                // The number is indexOf + 1, so the first card shows 1. When the type is blank,
                // the text is left as the holder last had it.
                roomViewHolder.roomNumber.setText(this.context.getString(R.string.bookAStay_roomNumberType, Integer.valueOf(this.roomTypes.indexOf(roomType) + 1), str));
            }
            ImageView imageView = roomViewHolder.roomImage;
            ArrayList arrayList = new ArrayList();
            // The thumbnail is the first entry of a sorted copy of the images in natural String
            // order, so ["b.jpg", "a.jpg"] gives "a.jpg". With no images, str becomes null and no
            // load is started.
            if (roomType.getImages() == null || roomType.getImages().size() <= 0) {
                this.relatedImages.add(new RoomImageContainer(arrayList));
                str = null;
            } else {
                arrayList.addAll(roomType.getImages());
                String thumbnail = null;
                if (!arrayList.isEmpty()) {
                    Collections.sort(arrayList);
                    thumbnail = (String) arrayList.get(0);
                }
                this.relatedImages.add(new RoomImageContainer(arrayList));
                str = thumbnail;
            }
            RequestOptions options = new RequestOptions().placeholder(Utils.getDrawable(this.context, R.drawable.ic_no_image));
            // Cancels any load still pending on this recycled view, so an earlier row's image
            // cannot arrive after this bind.
            Glide.with(this.context).clear(imageView);
            if (str != null) {
                RequestBuilder<Bitmap> asBitmap = Glide.with(this.context).asBitmap().apply(options).load(str);
                // The custom target puts the decoded bitmap directly into the captured ImageView.
                asBitmap.into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
            // Only runs when the filter has an entry at this position. With two entries and
            // position 2, 1 >= 2 fails and the capacity text is left unchanged.
            if (this.filter.getRoomFilterList().size() - 1 >= position) {
                int adults = this.filter.getRoomFilterList().get(position).getAdults();
                String string = this.context.getResources().getQuantityString(R.plurals.adults, adults, Integer.valueOf(adults)).toLowerCase();
                // Young children and children are counted together. For 2 adults, 1 young child
                // and 1 child, the text joins the two lowercased plural strings as "%s + %s" with
                // counts 2 and 2. With no children, only the adults string is shown.
                int children = this.filter.getRoomFilterList().get(position).getYoungChildren() + this.filter.getRoomFilterList().get(position).getChildren();
                String string2 = this.context.getResources().getQuantityString(R.plurals.children, children, Integer.valueOf(children)).toLowerCase();
                int children2 = this.filter.getRoomFilterList().get(position).getChildren();
                if (this.filter.getRoomFilterList().get(position).getYoungChildren() + children2 != 0) {
                    roomViewHolder.capacity.setText(String.format("%s + %s", string, string2));
                } else {
                    roomViewHolder.capacity.setText(string);
                }
            }
            // The listener captures this bind's roomType and position.
            roomViewHolder.roomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookAStayHotelFragment fragment = (BookAStayHotelFragment) listener;
                    fragment.logger.withMetricI(fragment.roomTypesMetric());
                    // Cache the hotel and its content so the room types screen can look them up by code
                    fragment.bookAStayDb.storeHotel(hotel.getHotelCode(), hotel);
                    fragment.bookAStayDb.storeHotelContent(content.getHotelCode(), content);
                    Intent intent = new Intent(fragment.getActivity(), RoomTypesActivity.class);
                    // The extras carry only codes; the room types screen reads the hotel and
                    // content back from the database entries just stored.
                    intent.putExtra("content", content.getHotelCode());
                    intent.putExtra("hotel", hotel.getHotelCode());
                    intent.putExtra("type", roomType.getType());
                    intent.putExtra("position", position);
                    // The slide transition is applied only while the fragment is attached to an
                    // activity.
                    fragment.showRoomTypes.launch(intent, null);
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed);
                    }
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToParent false because RecyclerView attaches the item view itself.
        return new RoomViewHolder(HotelInfoRoomItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    /**
     * Caches the binding's views and applies fonts once when the holder is created, not on every
     * bind.
     */
    public final class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView breakfast;

        public TextView breakfastAvailable;

        public TextView cancellation;

        public TextView cancellationAvailable;

        public TextView capacity;

        public TextView roomCount;

        public ImageView roomImage;

        public TextView roomNumber;

        public ConstraintLayout roomView;

        public RoomViewHolder(HotelInfoRoomItemBinding hotelInfoRoomItemBinding) {
            super(hotelInfoRoomItemBinding.getRoot());
            this.roomNumber = hotelInfoRoomItemBinding.hotelInfoRoomItemRoomNumber;
            this.capacity = hotelInfoRoomItemBinding.hotelInfoRoomItemCapacity;
            this.breakfast = hotelInfoRoomItemBinding.hotelInfoRoomItemBreakfast;
            this.breakfastAvailable = hotelInfoRoomItemBinding.hotelInfoRoomItemBreakfastAvailable;
            this.cancellation = hotelInfoRoomItemBinding.hotelInfoRoomItemCancellation;
            this.cancellationAvailable = hotelInfoRoomItemBinding.hotelInfoRoomItemCancellationAvailable;
            this.roomCount = hotelInfoRoomItemBinding.hotelInfoRoomItemRoomcount;
            this.roomImage = hotelInfoRoomItemBinding.hotelInfoRoomItemImage;
            this.roomView = hotelInfoRoomItemBinding.hotelInfoRoomItemView;
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsRegular(this.capacity);
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsBold(this.breakfast);
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsBold(this.breakfastAvailable);
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsRegular(this.roomImage);
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsBold(this.roomNumber);
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsBold(this.roomCount);
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsBold(this.breakfast);
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsBold(this.cancellation);
            HotelInfoRoomAdapter.this.fontProvider.setPoppinsBold(this.cancellationAvailable);
        }
    }

    @Override
    public final int getItemCount() {
        List<RoomType> list = this.roomTypes;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
