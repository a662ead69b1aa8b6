package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomComponentBinding;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

/**
 * Row card for a room or hotel: a header, a rooms-available line, up to two feature lines with
 * icons, a two-part price and an optional image. The layout is inflated as a child of this
 * LinearLayout.
 */
public class ChooseRoomComponent extends LinearLayout {

    public int color;
    public final ChooseRoomComponentBinding binding;

    @Inject
    public FontProvider fontProvider;

    public ChooseRoomComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // The layout is inflated with attachToRoot false and then added, so its root becomes the
        // only child of this view. The binding's root is that child, not this view.
        View view = inflater.inflate(R.layout.choose_room_component, this, false);
        addView(view);

        // Look up every required child view; the id of the first missing one is reported below
        int id = R.id.arrow;
        // Each lookup sets id before it checks the view. A break therefore leaves id on the first
        // missing view, and the throw after the block reports it. The success path returns from
        // inside the block, so the throw runs only when a view is missing.
        missingId: {
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout chooseRoomComponentLayout = (LinearLayout) view;
            id = R.id.choose_room_item_divider;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.content_layout;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.feature_one;
            TextView featureOne = ViewBindings.findChildViewById(view, id);
            if (featureOne == null) {
                break missingId;
            }
            id = R.id.feature_one_image;
            ImageView featureOneImage = ViewBindings.findChildViewById(view, id);
            if (featureOneImage == null) {
                break missingId;
            }
            id = R.id.feature_one_layout;
            LinearLayout featureOneLayout = ViewBindings.findChildViewById(view, id);
            if (featureOneLayout == null) {
                break missingId;
            }
            id = R.id.feature_two;
            TextView featureTwo = ViewBindings.findChildViewById(view, id);
            if (featureTwo == null) {
                break missingId;
            }
            id = R.id.feature_two_image;
            ImageView featureTwoImage = ViewBindings.findChildViewById(view, id);
            if (featureTwoImage == null) {
                break missingId;
            }
            id = R.id.feature_two_layout;
            LinearLayout featureTwoLayout = ViewBindings.findChildViewById(view, id);
            if (featureTwoLayout == null) {
                break missingId;
            }
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.hotel_image;
            ImageView hotelImage = ViewBindings.findChildViewById(view, id);
            if (hotelImage == null) {
                break missingId;
            }
            id = R.id.hotel_image_card_view;
            CardView hotelImageCardView = ViewBindings.findChildViewById(view, id);
            if (hotelImageCardView == null) {
                break missingId;
            }
            id = R.id.price_first_text;
            TextView priceFirstText = ViewBindings.findChildViewById(view, id);
            if (priceFirstText == null) {
                break missingId;
            }
            // price_layout is only checked for presence and is not kept in the binding, like
            // arrow, the divider and content_layout.
            id = R.id.price_layout;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.price_second_text;
            TextView priceSecondText = ViewBindings.findChildViewById(view, id);
            if (priceSecondText == null) {
                break missingId;
            }
            id = R.id.rooms_available;
            TextView roomsAvailable = ViewBindings.findChildViewById(view, id);
            if (roomsAvailable == null) {
                break missingId;
            }
            id = R.id.text_layout;
            LinearLayout textLayout = ViewBindings.findChildViewById(view, id);
            if (textLayout == null) {
                break missingId;
            }

            binding = new ChooseRoomComponentBinding(chooseRoomComponentLayout, featureOne, featureOneImage,
                    featureOneLayout, featureTwo, featureTwoImage, featureTwoLayout, header, hotelImage,
                    hotelImageCardView, priceFirstText, priceSecondText, roomsAvailable, textLayout);
            // In the layout editor preview, construction stops here, so the preview does not
            // depend on the application component or fonts.
            if (isInEditMode()) {
                return;
            }
            // The field is marked @Inject but is filled by hand from the application component.
            fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

            fontProvider.setPoppinsBold(binding.header);
            fontProvider.setPoppinsBold(binding.roomsAvailable);
            fontProvider.setPoppinsRegular(binding.featureOne);
            fontProvider.setPoppinsRegular(binding.featureTwo);
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the hotel's color used for the rooms available text,
     * falling back to the default purple when none is given
     * @param color - the hex color
     */
    public void setColor(String color) {
        // A null color falls back to AG_Purple. Color.parseColor takes forms such as "#FF5722" or
        // "#80FF5722" and throws IllegalArgumentException for text it cannot parse.
        if (color == null) {
            this.color = Utils.getColor(getContext(), R.color.AG_Purple);
        }
        else {
            this.color = Color.parseColor(color);
        }
        // The stored color is also read by setColoredPriceText and both setFeature...Text
        // overloads, so call this first. Until then color is 0, which is fully transparent.
        binding.roomsAvailable.setTextColor(this.color);
    }

    /**
     * Sets colored price text.
     * This text will be of the same color as the
     * current color for the hotel
     *
     * @param price - the price
     */
    public void setColoredPriceText(String price) {
        SpannableString priceString = new SpannableString(price);
        // The color is captured at call time; a later setColor does not recolor this text.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The span covers the whole string. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // uncolored.
        priceString.setSpan(colorSpan, 0, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.priceSecondText.setText(priceString);
    }

    /**
     * Sets the image of a feature
     * @param featureImageView - ImageView that holds the feature image
     * @param featureImageUrl - The url (could be empty) to the image
     */
    public final void setFeatureImage(ImageView featureImageView, String featureImageUrl) {
        // Glide.with(this) ties the request to this view. The same no-image icon shows while
        // loading and when the load fails.
        Glide.with(this).load(featureImageUrl).placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).into(featureImageView);
    }

    /**
     * Sets the text of the first feature option
     *
     * @param featureOne - The string
     */
    public void setFeatureOneText(String featureOne) {
        // The first feature's icon is hidden, so its left margin is dropped. The cast needs
        // featureOne's parent to be a LinearLayout. featureOneLayout visibility is not changed
        // here.
        LayoutParams params = (LayoutParams) binding.featureOne.getLayoutParams();
        params.leftMargin = 0;
        binding.featureOne.setLayoutParams(params);
        binding.featureOne.setText(featureOne);
        binding.featureOneImage.setVisibility(View.GONE);
    }

    /**
     * Sets the text of the first feature option,
     * with the text and colored amount of rooms available,
     * and a feature image associated with the text.
     * @param roomsText - The string with room, hotel, etc
     * @param amountOfRoomsAvailable - The amount of rooms available on the hotel
     * @param featureImageUrl - The url to the image
     */
    public void setFeatureOneText(String roomsText, int amountOfRoomsAvailable, String featureImageUrl) {
        // Text becomes roomsText, " · ", then the rooms quantity string in the current color.
        // Example: "Deluxe" with 3 gives "Deluxe · " plus the rooms plural for 3, which is used as
        // both quantity and format argument.
        setFeatureImage(binding.featureOneImage, featureImageUrl);
        binding.featureOne.setText(roomsText);
        binding.featureOne.append(" \u00B7 ");
        binding.featureOne.append(Utils.getColoredString(getContext().getResources().getQuantityString(R.plurals.rooms, amountOfRoomsAvailable, amountOfRoomsAvailable), color));
        // This shows the row; nothing in this class hides it again.
        binding.featureOneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the text of the second feature option,
     * with the string of text and colored amount of rooms available,
     * and a feature image associated with the string.
     * @param roomsText - The string with room, hotel, etc
     * @param amountOfRoomsAvailable - The amount of rooms available on the hotel
     * @param featureImageUrl - The url to the image
     */
    public void setFeatureTwoText(String roomsText, int amountOfRoomsAvailable, String featureImageUrl) {
        setFeatureImage(binding.featureTwoImage, featureImageUrl);
        binding.featureTwo.setText(roomsText);
        binding.featureTwo.append(" \u00B7 ");
        binding.featureTwo.append(Utils.getColoredString(getContext().getResources().getQuantityString(R.plurals.rooms, amountOfRoomsAvailable, amountOfRoomsAvailable), color));
        binding.featureTwoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the header text with a Spannable
     * @param headerText - The spannable string with formatted text
     */
    public void setHeaderText(SpannableString headerText) {
        binding.header.setText(headerText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Sets the image for the room/hotel.
     * This has the ability to be null, which means
     * there is no image for the room/hotel.
     * @param imageUrl - The url to the image or null if not being used
     */
    public void setImage(String imageUrl) {
        // A null url leaves the image card as the layout set it and removes the text block's left
        // margin. A non-null url shows the card; the card is never hidden here.
        if (imageUrl == null) {
            LayoutParams params = (LayoutParams) binding.textLayout.getLayoutParams();
            params.leftMargin = 0;
            binding.textLayout.setLayoutParams(params);
        }
        else {
            binding.hotelImageCardView.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageUrl).placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).into(binding.hotelImage);
        }
    }

    /**
     * Set the price prefix
     * @param pricePrefix - The price prefix
     */
    public void setPricePrefix(String pricePrefix) {
        binding.priceFirstText.setText(pricePrefix);
    }

    /**
     * Sets the text that states how many rooms
     * are available
     * @param roomsAvailableText - The number of rooms available as a string
     */
    public void setRoomsAvailableText(String roomsAvailableText) {
        binding.roomsAvailable.setText(roomsAvailableText);
    }

    /**
     * Get the text of feature one
     * @return - The text
     */
    public String getFeatureOneText() {
        // toString() drops the color spans added by setFeatureOneText.
        return binding.featureOne.getText().toString();
    }

    /**
     * Get the text of feature two
     * @return - The text
     */
    public String getFeatureTwoText() {
        return binding.featureTwo.getText().toString();
    }

    /**
     * Get the heading text
     * @return - The (room/hotel)
     */
    public String getHeaderText() {
        return binding.header.getText().toString();
    }

    /**
     * Get the image view for the hotel/room.
     * @return - ImageView
     */
    public ImageView getHotelImage() {
        return binding.hotelImage;
    }

    public View getLayout() {
        return binding.chooseRoomComponentLayout;
    }

    public void setHeaderText(String header) {
        binding.header.setText(header);
    }

}
