/*
 * A LinearLayout card that shows one BookAStayHotel in a list: its name, price, class or sold-out
 * badge, distance, image, rating, loyalty price and up to two benefits. setHotelItem fills the
 * inflated binding from the hotel and keeps it for getHotel. Clicks come in through topView. A
 * click disables the card, and the overridden setEnabled shows the loader through setLoading. A
 * delayed Handler then re-enables the card after 1200 ms, so repeated taps in that window are not
 * delivered.
 */
package ag.app.android.view.Components.Hotelbeds;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.HotelLoyalty;
import ag.app.android.R;
import ag.app.android.Utils.BookAStayUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayHotelItemBinding;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

public class BookAStayHotelItem extends LinearLayout {

    public BookAStayHotel hotel;
    public final BookAStayHotelItemBinding binding;

    @Inject
    public FontProvider fontProvider;

    public BookAStayHotelItem(Context context) {
        this(context, null);
    }

    public BookAStayHotelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        AeroGuestApplication aeroGuestApplication = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = aeroGuestApplication.component.fontProvider.get();

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = BookAStayHotelItemBinding.inflate(inflater, this);

        fontProvider.setPoppinsRegular(binding.roomTypeInfo);
        fontProvider.setPoppinsBold(binding.bookAStayHotelText);
        fontProvider.setPoppinsBold(binding.bookAStayHotelPrice);
        fontProvider.setPoppinsBold(binding.bookAStayPosition);
        fontProvider.setPoppinsBold(binding.firstHotelFeature);
        fontProvider.setPoppinsBold(binding.secondHotelFeature);
        fontProvider.setPoppinsBold(binding.ratingText);
    }

    // Disables the item while the click is handled and re-enables it after a short delay
    @Override
    public void setOnClickListener(OnClickListener l) {
        // super.setOnClickListener is never called, so the listener fires only for taps on
        // topView. A null listener still runs the disable and re-enable cycle.
        binding.topView.setOnClickListener(v -> {
            // Disabling also calls setLoading(true), which disables topView and starts the loader
            // animation while the click is handled.
            setEnabled(false);
            if (l != null) {
                l.onClick(v);
            }
            // The Handler is created on the thread that runs the click, so the re-enable also runs
            // on that thread's looper after 1200 ms.
            new Handler().postDelayed(() -> setEnabled(true), 1200);
        });
    }

    public BookAStayHotel getHotel() {
        return hotel;
    }

    public ImageView getImage() {
        return this.binding.bookAStayItemImage;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is not called, so only topView and the loader change; the
        // LinearLayout's own enabled state is left as it was.
        this.binding.topView.setEnabled(enabled);
        setLoading(!enabled);
    }

    /**
     * A locationType equal to "DistanceFromLocation" shows the distance from the user; any other
     * value shows the distance from the centre. If the try block fails, the error is logged and
     * the image, rating, price, benefit and room steps below still run.
     */
    public void setHotelItem(Context context, BookAStayHotel hotel, String locationType) {
        String decimal;
        if (hotel == null) {
            return;
        }

        try {
            // An alpha of 215 out of 255 makes the badge background about 84% opaque.
            this.binding.hotelClassLayout.getBackground().setAlpha(215);

            this.hotel = hotel;
            // Both benefit rows start hidden and are shown again only by the benefit step at the
            // end.
            binding.firstFeatureLayout.setVisibility(INVISIBLE);
            binding.secondFeatureLayout.setVisibility(INVISIBLE);
            binding.bookAStayHotelText.setText(hotel.getName());
            binding.hotelClassLayout.getBackground().setTint(Utils.getColor(context, R.color.AG_PureWhite));
            binding.bookAStayStarLayout.setTextColor(Utils.getColor(context, R.color.AG_Yellow));
            // The final price text is set again, on every path, by the loyalty and price block
            // after the image load.
            if (hotel.getConvertedMinRate() > 0) {
                decimal = hotel.getPrioritizedCurrency();
                binding.bookAStayHotelPrice.setText(String.format("%s %s", decimal, Math.ceil(hotel.getConvertedMinRate())));
            }
            // A sold-out hotel hides its price and inverts the badge to white text on black. The
            // badge shows the sold-out string instead of the class.
            if (hotel.isSoldOut()) {
                binding.bookAStayHotelPrice.setVisibility(INVISIBLE);
                binding.hotelClassLayout.getBackground().setTint(Utils.getColor(context, R.color.AG_Black));
                binding.bookAStayStarLayout.setTextColor(Utils.getColor(context, R.color.AG_PureWhite));
                binding.bookAStayStarLayout.initializeRating(Utils.getString(context, R.string.bookAStay_soldOut));
            } else if (!TextUtils.isBlank(hotel.getType())) {
                // initializeRating draws star icons for an all-digit type, such as "4", and shows
                // any other type as text.
                binding.bookAStayStarLayout.initializeRating(hotel.getType());
                binding.hotelClassLayout.setVisibility(VISIBLE);
            } else {
                binding.hotelClassLayout.setVisibility(GONE);
            }

            String position = "";
            if (locationType.equals("DistanceFromLocation")) {
                if (hotel.getDistanceFromLocation() > 0) {
                    // Distances of 1000 or more are divided by 1000 and labelled with the km
                    // string. Smaller positive values keep their number and take the m string.
                    // Zero or negative leaves position empty.
                    if (hotel.getDistanceFromLocation() >= 1000) {
                        position = context.getString(R.string.bookAStay_fromUser, hotel.getDistanceFromLocation() / 1000, context.getString(R.string.bookAStay_km));

                    } else {
                        position = context.getString(R.string.bookAStay_fromUser, hotel.getDistanceFromLocation(), context.getString(R.string.bookAStay_m));
                    }
                }

            }
            else {
                if (hotel.getDistanceFromCentreInMeters() > 0) {
                    if (hotel.getDistanceFromCentreInMeters() >= 1000) {
                        position = context.getString(R.string.bookAStay_fromCentre, hotel.getDistanceFromCentreInMeters() / 1000, context.getString(R.string.bookAStay_km));
                    } else {
                        position = context.getString(R.string.bookAStay_fromCentre, hotel.getDistanceFromCentreInMeters(), context.getString(R.string.bookAStay_m));
                    }
                }
            }
            if (!TextUtils.isBlank(position)) {
                binding.bookAStayPosition.setText(position);
                binding.bookAStayPosition.setVisibility(VISIBLE);
                binding.positionImage.setVisibility(VISIBLE);
            } else {
                // When the position is blank, the whole position row is hidden but keeps its
                // space.
                binding.positionLayout.setVisibility(INVISIBLE);
            }

        } catch (Exception e) {
            // Only a fixed message is logged; the exception itself is not passed to the log.
            Log.e("BookAStayHotelItem", "failed setting hotel item");
        }
        // The same no-image drawable serves as placeholder and error image. With a null URL no
        // load is started, and the image view keeps what it already had.
        if (hotel.getHotelImageUrl() != null) {
            Glide
                    .with(context)
                    .asBitmap()
                    .apply(new RequestOptions()
                    .placeholder(Utils.getDrawable(getContext(), R.drawable.ic_no_image))
                            .error(Utils.getDrawable(getContext(), R.drawable.ic_no_image))
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(hotel.getHotelImageUrl())
                    .into(binding.bookAStayItemImage);
        }

        // The rating card is only ever made visible here; a blank rating leaves it as it was.
        if (!TextUtils.isBlank(hotel.getRating())) {
            binding.ratingText.setText(hotel.getRating());
            binding.ratingCardView.setVisibility(VISIBLE);
        }

        HotelLoyalty hotelLoyalty = hotel.getLoyaltyProgram();
        // With an enabled loyalty program, the main price is the program price and the program
        // name is the disclaimer. The prioritized rate is shown struck through.
        if (hotelLoyalty != null && hotelLoyalty.isEnabled()) {
            binding.priceDisclaimer.setVisibility(VISIBLE);
            binding.previousPrice.setVisibility(VISIBLE);
            binding.priceDisclaimer.setText(hotelLoyalty.getName());
            // With "%.0f" after Math.ceil, a price of 123.2 becomes 124.0 and prints as "124".
            binding.bookAStayHotelPrice.setText(String.format("%s %.0f", hotelLoyalty.getDecimal(), Math.ceil(hotelLoyalty.getPriceWithProgram())));
            // The strike-through flag is ORed onto the paint flags of priceDisclaimer, not of
            // previousPrice.
            binding.previousPrice.setPaintFlags(binding.priceDisclaimer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.previousPrice.setText(String.format("%s %.0f", hotel.getPrioritizedCurrency(), Math.ceil(hotel.getPrioritizedMinRate())));
        } else if (hotel.getConvertedMinRate() > 0) {
            binding.bookAStayHotelPrice.setText(String.format("%s %.0f", hotel.getConvertedCurrency(), Math.ceil(hotel.getConvertedMinRate())));
        } else {
            binding.bookAStayHotelPrice.setText(String.format("%s %.0f", hotel.getPrioritizedCurrency(), Math.ceil(hotel.getPrioritizedMinRate())));
        }

        if (!Utils.isCollectionEmpty(hotel.getAeroGuestBenefits())) {
            // Only the first two benefits are shown, even when the list holds more.
            BookAStayUtils.setFeatureShort(binding.firstHotelFeatureImage, binding.firstHotelFeature, hotel.getAeroGuestBenefits().get(0), context);
            binding.firstFeatureLayout.setVisibility(VISIBLE);
            if (hotel.getAeroGuestBenefits().size() > 1) {
                BookAStayUtils.setFeatureShort(binding.secondHotelFeatureImage, binding.secondHotelFeature, hotel.getAeroGuestBenefits().get(1), context);
                binding.secondFeatureLayout.setVisibility(VISIBLE);
            }
        }

        if (!Utils.isCollectionEmpty(hotel.getRecommendedRooms())) {
            BookAStayUtils.setHotelInfo(hotel.getRecommendedRooms(), binding.roomTypeInfo);
        } else {
            // INVISIBLE rather than GONE keeps the card height the same whether or not there are
            // recommended rooms.
            binding.roomInfoLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shared by setEnabled and click handling. Loading disables topView and plays the loader;
     * otherwise the animation is cancelled and the loader layout is removed with GONE.
     */
    public void setLoading(boolean loading) {
        binding.topView.setEnabled(!loading);
        if (loading) {
            binding.bookAStayHotelLoader.playAnimation();
            binding.loaderLayout.setVisibility(VISIBLE);
        } else {
            binding.bookAStayHotelLoader.cancelAnimation();
            binding.loaderLayout.setVisibility(GONE);
        }
    }
}
