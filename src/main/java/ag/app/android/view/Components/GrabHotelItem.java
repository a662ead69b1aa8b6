/*
 * A hotel card filled from a GrabHotelModel, showing the name, up to two benefits, the primary
 * image and the distance from the centre. The constructor inflates the shared hotel-item layout,
 * hides its price, hotel class and room-info parts, shows the select text and sets the fonts.
 * setHotel then fills the card, and it can be called again on the same card. showLoading toggles a
 * loader overlay, and setOnClickListener sends clicks to the top view instead of this layout.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.CustomTypeFaceSpan;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.R;
import ag.app.android.Utils.BookAStayUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayHotelItemBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import javax.inject.Inject;

public class GrabHotelItem extends LinearLayout {

    public final BookAStayHotelItemBinding binding;
    @Inject
    public FontProvider fontProvider;

    public GrabHotelItem(Context context) {
        this(context, null);
    }

    /**
     * When the name or the primary image is null, that part is left as it was, so a reused card
     * keeps its previous name or image.
     */
    public void setHotel(GrabHotelModel hotel) {

        if (hotel.getHotelName() != null)
            binding.bookAStayHotelText.setText(hotel.getHotelName());

        // At most two benefits are shown, and with only one the second row is hidden. Rows
        // hidden in the else branch are made visible again here when benefits exist.
        if (!Utils.isCollectionEmpty(hotel.getAeroGuestBenefits())) {
            binding.firstFeatureLayout.setVisibility(VISIBLE);
            BookAStayUtils.setFeatureShort(binding.firstHotelFeatureImage, binding.firstHotelFeature, hotel.getAeroGuestBenefits().get(0),getContext());
            if (hotel.getAeroGuestBenefits().size() > 1) {
                binding.secondFeatureLayout.setVisibility(VISIBLE);
                BookAStayUtils.setFeatureShort(binding.secondHotelFeatureImage, binding.secondHotelFeature, hotel.getAeroGuestBenefits().get(1), getContext());
            } else
                binding.secondFeatureLayout.setVisibility(INVISIBLE);
        } else {
            binding.firstFeatureLayout.setVisibility(INVISIBLE);
            binding.secondFeatureLayout.setVisibility(INVISIBLE);
        }

        // The image is requested as a bitmap with GIF animation off and all disk caching on. The
        // no-image drawable serves as both the placeholder and the error image.
        if (hotel.getPrimaryHotelImage() != null) {
            final ImageView bookAStayItemImage = binding.bookAStayItemImage;

            RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext())
                    .asBitmap()
                    .load(hotel.getPrimaryHotelImage().getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(Utils.getDrawable(getContext(), R.drawable.ic_no_image))
                            .error(Utils.getDrawable(getContext(), R.drawable.ic_no_image))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .set(GifOptions.DISABLE_ANIMATION, true))
                    .listener(new RequestListener<Bitmap>() {
                        // Returning false lets Glide continue its normal failure handling after
                        // the no-image drawable is set here.
                        @Override
                        public boolean onLoadFailed(final GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            bookAStayItemImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_no_image));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            bookAStayItemImage.setImageBitmap(resource);
                            return false;
                        }
                    });

            // A custom ImageViewTarget is used so the loaded bitmap is written straight into the
            // image view.
            requestBuilder.into(new ImageViewTarget<Bitmap>(bookAStayItemImage) {

                @Override
                protected void setResource(final Bitmap resource) {
                    bookAStayItemImage.setImageBitmap(resource);
                }
            });
        }
        // A distance of zero or less hides both the distance text and its icon.
        if (hotel.getDistanceFromCentreInMeters() <= 0) {
            binding.bookAStayPosition.setVisibility(GONE);
            binding.positionImage.setVisibility(GONE);
        } else {
            String distance;
            // 1000 metres or more are divided by 1000 and given the km unit string, while smaller
            // distances keep their metres with the m unit string. For example, 800 is formatted as
            // 800 with the m unit.
            if (hotel.getDistanceFromCentreInMeters() >= 1000)
                distance = Utils.getString(getContext(), R.string.bookAStay_fromCentre, (hotel.getDistanceFromCentreInMeters() / 1000), Utils.getString(getContext(), R.string.bookAStay_km));
            else
                distance = Utils.getString(getContext(), R.string.bookAStay_fromCentre, hotel.getDistanceFromCentreInMeters(), Utils.getString(getContext(), R.string.bookAStay_m));
            if (!TextUtils.isBlank(distance)) {
                SpannableString spannableString = new SpannableString(distance);
                // Bold applies from the start of the text up to and including the first middle
                // dot; with the dot at index 5, the span covers 0 to 6. If there is no dot,
                // indexOf returns -1, so the span ends at 0 and nothing is bold.
                spannableString.setSpan(new CustomTypeFaceSpan(Utils.getFont(getContext(), R.font.poppins_bold)), 0, (distance.indexOf("\u00b7") + 1), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.bookAStayPosition.setText(spannableString, TextView.BufferType.SPANNABLE);
                binding.bookAStayPosition.setVisibility(VISIBLE);
                binding.positionImage.setVisibility(VISIBLE);
            } else {
                binding.bookAStayPosition.setVisibility(GONE);
                binding.positionImage.setVisibility(GONE);
            }
        }
    }

    public GrabHotelItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = BookAStayHotelItemBinding.inflate(inflater, this);
        if (isInEditMode())
            return;

        final AeroGuestApplication aeroGuestApplication = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = aeroGuestApplication.component.fontProvider.get();

        // These are the defaults for this item type: no price, no room info, the class row hidden
        // but still taking space, and the select prompt shown.
        binding.priceLayout.setVisibility(GONE);
        binding.hotelClassLayout.setVisibility(INVISIBLE);
        binding.selectHotelText.setVisibility(VISIBLE);
        binding.roomInfoLayout.setVisibility(GONE);

        fontProvider.setPoppinsBold(binding.bookAStayHotelText);
        fontProvider.setPoppinsRegular(binding.bookAStayPosition);
        fontProvider.setFont(binding.selectHotelText, "Poppins-Bold");
        fontProvider.setFont(binding.firstHotelFeature, "Poppins-Bold");
        fontProvider.setFont(binding.secondHotelFeature, "Poppins-Bold");
    }


    /**
     * The loader animation starts only when shown and is cancelled when hidden, so it does not
     * keep running behind an invisible overlay.
     */
    public final void showLoading(final boolean showLoading) {
        if (showLoading) {
            binding.loaderLayout.setVisibility(VISIBLE);
            binding.bookAStayHotelLoader.playAnimation();
        } else {
            binding.loaderLayout.setVisibility(INVISIBLE);
            binding.bookAStayHotelLoader.cancelAnimation();
        }
    }

    public ImageView getHotelImage() {
        return binding.bookAStayItemImage;
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        binding.topView.setOnClickListener(onClickListener);
    }
}
