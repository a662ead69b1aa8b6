/*
 * Feeds a RecyclerView of hotel room offers. Position 0 is always a header showing the first
 * room's comment, rooms whose type is "bottom" become a footer spacer, and every other position
 * becomes a room card. onCreateViewHolder inflates a layout for each view type that
 * getItemViewType picks, and onBindViewHolder fills a card with the name, breakfast and
 * cancellation badges, a rounded-up price and the first image in sorted order. The owning fragment
 * may swap the public rooms and images lists and call notifyDataSetChanged, so positions index the
 * current rooms list. Tapping a priced card hands the room and its images to
 * RoomTypesView.showRoomBookingInfo.
 */
package ag.app.android.view.HotelBeds.RoomTypesFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgListHeaderBinding;
import ag.app.android.aeroguest.databinding.BookAStayRoomItemBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.android.gms.internal.firebase_auth_api.zzyd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final FontProvider fontProvider;
    public final RoomTypesView roomTypesView;
    public final String clickedType;
    /**
     * This list drives both the item count and every position; the element at index 0 is never
     * drawn as a card and only supplies the header's comment text.
     */
    public List<Room> rooms;
    public List<String> images;
    public final BookAStayHotel hotel;
    /**
     * Receives one RoomImageContainer for each room bind that has a hotel, and an empty one when
     * the room has no images; nothing in this adapter removes entries, so rebinding the same row
     * adds another.
     */
    public final ArrayList relatedImages = new ArrayList();
    /**
     * Scratch flag, reset and recomputed on each room bind: true when any rate in the room's
     * available list is "FreeCancellation", and read only within that same bind.
     */
    public boolean fc;

    /**
     * Keeps the given lists by reference. hotel may be null, in which case cards show no price,
     * image or click action, and clickedType selects which card gets the highlight border.
     */
    public RoomAdapter(List rooms, Context context, List images, FontProvider fontProvider, RoomTypesView roomTypesView, BookAStayHotel hotel, String clickedType) {
        this.rooms = rooms;
        this.images = images;
        this.context = context;
        this.fontProvider = fontProvider;
        this.roomTypesView = roomTypesView;
        this.hotel = hotel;
        this.clickedType = clickedType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // View type 2 has no case, so footer rows need no binding.
        switch (getItemViewType(position)) {
            case 0:
                HotelsHeaderViewHolder hotelsHeaderViewHolder = (HotelsHeaderViewHolder) holder;
                // The header text always comes from the room at index 0, whatever the bound
                // position.
                hotelsHeaderViewHolder.headerList.setText((this.rooms.get(0)).getComment());
                return;
            case 1:
                RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
                Room room = this.rooms.get(position);
                // A blank name leaves the title as the empty string.
                String names = "";
                if (!TextUtils.isBlank(room.getName())) {
                    names = room.getName().charAt(0) + room.getName().substring(1);
                }
                // The reset is needed because the field outlives this call and would otherwise
                // carry a true over from an earlier room.
                fc = false;
                for (String availableList: room.getRateAvailableList()) {
                    if (availableList.equals("FreeCancellation")) {
                        fc = true;
                        break;
                    }
                }
                // Starts hidden so a recycled card does not keep a badge from its previous room;
                // any rate matching one of the listed codes shows it.
                roomViewHolder.roomBreakfastAvailable.setVisibility(View.INVISIBLE);
                for (String other: room.getRateAvailableList()) {
                    if (other.equals("BB") || other.equals("HB") ||
                            other.equals("FB") || other.equals("CB") || other.equals("DB")) {
                        roomViewHolder.roomBreakfastAvailable.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // Highlights the card whose type matches the type the fragment was opened with.
                roomViewHolder.border.setVisibility(room.getType().equals(clickedType) ? View.VISIBLE : View.INVISIBLE);
                // Included is decided from the base rate's includes list, using the same five
                // codes as the available check.
                roomViewHolder.roomBreakfastIncluded.setVisibility(room.getBaseRateInformation().getIncludes()
                                .stream()
                                .anyMatch(included -> included.equals("BB") || included.equals("HB") ||
                                        included.equals("FB") || included.equals("CB") || included.equals("DB")
                                ) ? View.VISIBLE : View.INVISIBLE);

                // Included takes precedence, so when both apply only the included badge shows; for
                // example includes ["BB"] and rates ["BB"] give included VISIBLE and available
                // INVISIBLE.
                if (roomViewHolder.roomBreakfastIncluded.getVisibility() == View.VISIBLE) {
                    roomViewHolder.roomBreakfastAvailable.setVisibility(View.INVISIBLE);
                }
                // With neither badge, both collapse to GONE so the row takes no space; for example
                // includes [] and rates ["FreeCancellation"] hide both.
                if (roomViewHolder.roomBreakfastIncluded.getVisibility() == View.INVISIBLE &&
                        roomViewHolder.roomBreakfastAvailable.getVisibility() == View.INVISIBLE) {
                    roomViewHolder.roomBreakfastIncluded.setVisibility(View.GONE);
                    roomViewHolder.roomBreakfastAvailable.setVisibility(View.GONE);
                }
                // Free cancellation on the base rate shows the first label. The second label shows
                // only when the base rate lacks it but some other rate has it, so a base rate that
                // is not free with fc true gives INVISIBLE then VISIBLE.
                roomViewHolder.cancellationPolicies.setVisibility(room.getBaseRateInformation().isFreeCancellation() ? View.VISIBLE : View.INVISIBLE);
                roomViewHolder.cancellationPoliciesAvailable.setVisibility(!room.getBaseRateInformation().isFreeCancellation() &&
                        fc ? View.VISIBLE : View.INVISIBLE);
                roomViewHolder.itemName.setText(names);
                // Price, image and click handling are set only when the converted minimum rate is
                // non-zero and a hotel is present. Otherwise they stay cleared.
                roomViewHolder.roomPrice.setText("");
                // Cancels any pending Glide request on this recycled view so a late image from an
                // earlier row cannot land on this card.
                Glide.with(context).clear(roomViewHolder.listItemImage);
                roomViewHolder.listItemImage.setImageDrawable(null);
                roomViewHolder.view.setOnClickListener(null);
                // Exact comparison with 0.0, so any non-zero converted rate, however small,
                // enables the price, image and click.
                if (room.getBaseRateInformation().getConvertedMinRate() != 0.0) {
                    if (hotel != null) {
                        if (room.getMinRate() > 0) {
                            // Rounds up to whole units: currency "EUR" and a converted rate of
                            // 123.2 give ceil 124.0, formatted as "EUR 124". The price is set only
                            // when the raw min rate is positive; otherwise it stays blank.
                            roomViewHolder.roomPrice.setText(String.format("%s %.0f", hotel.getPrioritizedCurrency(), Math.ceil(room.getBaseRateInformation().getConvertedMinRate())));
                        }
                        // Works on a copy so sorting does not reorder the room's own image list.
                        ArrayList<String> newArrayList = new ArrayList<String>();
                        String currentImage = null;

                        if (room.getImages() != null && room.getImages().size() > 0) {
                            newArrayList.addAll(room.getImages());
                            if (!newArrayList.isEmpty()) {
                                // Natural String order, so the displayed image is the
                                // lexicographically smallest entry rather than the first one
                                // supplied.
                                Collections.sort(newArrayList);
                                RoomImageContainer relevantRoomImage = new RoomImageContainer(newArrayList);
                                relatedImages.add(relevantRoomImage);
                                currentImage = newArrayList.get(0);
                            }
                        } else {
                            // A room without images still adds an empty container.
                            RoomImageContainer relevantRoomImage = new RoomImageContainer(newArrayList);
                            relatedImages.add(relevantRoomImage);
                        }
                        // Without an image, the drawable stays null as cleared above.
                        if (currentImage != null) {
                            ImageView listItemImage = roomViewHolder.listItemImage;
                            // The placeholder shows while the image loads.
                            RequestOptions requestOptions = new RequestOptions().placeholder(Utils.getDrawable(context, R.drawable.ic_no_image));
                            RequestManager with = Glide.with(context);
                            with.clear(listItemImage);
                            RequestBuilder<Bitmap> asBitmap = Glide.with(this.context).asBitmap();
                            // Loads as a Bitmap into a custom target that only sets the bitmap on
                            // the view.
                            asBitmap.apply(requestOptions).load(currentImage).into(new ImageViewTarget<Bitmap>(listItemImage) {
                                @Override
                                public void setResource(Bitmap bitmap) {
                                    listItemImage.setImageBitmap(bitmap);
                                }
                            });
                        }
                        // The listener is attached whenever a hotel is present, even when no price
                        // text is shown.
                        roomViewHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Looks up the room at click time from the current rooms list,
                                // using the bind-time position. It builds a new container from
                                // that room's unsorted images, not the sorted copy.
                                roomTypesView.showRoomBookingInfo(rooms.get(position), new RoomImageContainer(rooms.get(position).getImages()));
                            }
                        });
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // View type 0 gets the header layout, 2 the footer layout, and any other value the room
        // card.
        if (i == 0) {
            AgListHeaderBinding inflate = AgListHeaderBinding.inflate(LayoutInflater.from(this.context), parent);
            return new HotelsHeaderViewHolder(inflate);
        } else if (i != 2) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.book_a_stay_room_item, parent, false);
            // Tracks the first required view that is missing from the layout
            int missingId;
            // Each lookup sets missingId before its check, so a break leaves the failed ID for the
            // exception below; three of the views are only verified, not kept.
            bind: {
                missingId = R.id.aeroguest_price_text;
                if (ViewBindings.findChildViewById(itemView, missingId) == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_image_guideline;
                if (ViewBindings.findChildViewById(itemView, missingId) == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_item_border;
                View border = ViewBindings.findChildViewById(itemView, missingId);
                if (border == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_item_image;
                ImageView itemImage = ViewBindings.findChildViewById(itemView, missingId);
                if (itemImage == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_room_breakfast_available;
                TextView breakfastAvailable = ViewBindings.findChildViewById(itemView, missingId);
                if (breakfastAvailable == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_room_breakfast_included;
                TextView breakfastIncluded = ViewBindings.findChildViewById(itemView, missingId);
                if (breakfastIncluded == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_room_cancellation;
                TextView cancellation = ViewBindings.findChildViewById(itemView, missingId);
                if (cancellation == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_room_cancellation_available;
                TextView cancellationAvailable = ViewBindings.findChildViewById(itemView, missingId);
                if (cancellationAvailable == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_room_rate_other;
                TextView rateOther = ViewBindings.findChildViewById(itemView, missingId);
                if (rateOther == null) {
                    break bind;
                }
                missingId = R.id.book_a_stay_room_text;
                TextView roomText = ViewBindings.findChildViewById(itemView, missingId);
                if (roomText == null) {
                    break bind;
                }
                missingId = R.id.choose_room_price;
                TextView roomPrice = ViewBindings.findChildViewById(itemView, missingId);
                if (roomPrice == null) {
                    break bind;
                }
                missingId = R.id.normal_price_text;
                if (ViewBindings.findChildViewById(itemView, missingId) == null) {
                    break bind;
                }
                // The card root is passed twice, as the binding root and as the card view.
                CardView card = (CardView) itemView;
                return new RoomViewHolder(new BookAStayRoomItemBinding(card, border, itemImage, breakfastAvailable,
                        breakfastIncluded, cancellation, cancellationAvailable, rateOther, roomText, roomPrice, card));
            }
            // Reached only through a break; the message names the resource of the first absent
            // view.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        } else {
            View bottomView = LayoutInflater.from(context).inflate(R.layout.ag_list_bottom, parent, false);
            View buffer = ViewBindings.findChildViewById(bottomView, R.id.buffer);
            if (buffer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bottomView.getResources().getResourceName(R.id.buffer)));
            }
            // The footer binding wraps the LinearLayout root and its buffer view.
            return new HotelsBottomViewHolder(new zzyd((LinearLayout) bottomView, buffer));
        }
    }

    @Override
    public final int getItemCount() {
        // Counts every room, including the index-0 entry used for the header.
        return rooms.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the header whatever its room type; for example rooms typed "x", "a",
        // "bottom" give view types 0, 1, 2.
        if (position == 0) {
            return 0;
        }
        return rooms.get(position).getType().equals("bottom") ? 2 : 1;
    }

    /**
     * Sets the header font once at creation, so binding only needs setText.
     */
    public final class HotelsHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerList;

        public HotelsHeaderViewHolder(AgListHeaderBinding binding) {
            super(binding.rootView);
            this.headerList = binding.headerListText;
            RoomAdapter.this.fontProvider.setPoppinsRegular(headerList);
        }
    }

    /**
     * Caches the card's views and applies fonts once per holder; because holders are reused,
     * onBindViewHolder resets every per-room state on these views.
     */
    public final class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView cancellationPolicies;
        public TextView cancellationPoliciesAvailable;
        public CardView view;
        public TextView itemName;
        public TextView roomBreakfastAvailable;
        public TextView roomBreakfastIncluded;
        public TextView roomOtherRate;
        public TextView roomPrice;
        public ImageView listItemImage;
        public View border;

        public RoomViewHolder(BookAStayRoomItemBinding binding) {
            super(binding.rootView);
            this.view = binding.rootView;
            this.itemName = binding.bookAStayRoomText;
            this.roomPrice = binding.chooseRoomPrice;
            this.cancellationPolicies = binding.bookAStayRoomCancellation;
            this.cancellationPoliciesAvailable = binding.bookAStayRoomCancellationAvailable;
            this.roomBreakfastAvailable = binding.bookAStayRoomBreakfastAvailable;
            this.roomBreakfastIncluded = binding.bookAStayRoomBreakfastIncluded;
            this.roomOtherRate = binding.bookAStayRoomRateOther;
            this.listItemImage = binding.bookAStayItemImage;
            this.border = binding.bookAStayItemBorder;
            RoomAdapter.this.fontProvider.setPoppinsBold(roomPrice);
            RoomAdapter.this.fontProvider.setPoppinsBold(itemName);
            RoomAdapter.this.fontProvider.setPoppinsBold(cancellationPolicies);
            RoomAdapter.this.fontProvider.setPoppinsBold(cancellationPoliciesAvailable);
            RoomAdapter.this.fontProvider.setPoppinsBold(roomBreakfastIncluded);
            RoomAdapter.this.fontProvider.setPoppinsBold(roomBreakfastAvailable);
            RoomAdapter.this.fontProvider.setPoppinsRegular(roomOtherRate);
        }
    }

    /**
     * Static because the footer needs no adapter state; it only wraps the inflated root.
     */
    public static final class HotelsBottomViewHolder extends RecyclerView.ViewHolder {
        public HotelsBottomViewHolder(zzyd bottomBinding) {
            super((LinearLayout) bottomBinding.zza);
        }
    }
}
