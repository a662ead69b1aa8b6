/*
 * Builds one ViewPager page per stamp card, each a single ImageView with the hotel colour as
 * background. instantiateItem uses the card's current value as an index into the card's image list
 * and loads that image with Glide as a bitmap. When the bitmap arrives, the view and the pager are
 * resized to the screen width less a margin, keeping the image's aspect ratio. Pages are keyed by
 * the view itself and are rebuilt on every data change.
 */
package ag.app.android.view.Loyalty.MyRewardsUniverse;

import ag.app.android.Model.MyRewards.Images;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.MyRewards.StampCard;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public final class StampCardViewPagerAdapter extends PagerAdapter {

    public final List<StampCard> stampCards;
    public final Context context;
    public final int hotelColor;
    /**
     * Only checked for null: without a reward, no image is requested and every page stays a plain
     * coloured view.
     */
    public final Reward reward;

    public StampCardViewPagerAdapter(Reward reward, List<StampCard> stampCards, Context context, int hotelColor) {
        this.stampCards = stampCards;
        this.context = context;
        this.hotelColor = hotelColor;
        this.reward = reward;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView mImageView = new ImageView(context);
        RequestOptions requestOptions;

        // The card's current value indexes this list directly, so it must lie between 0 and the
        // list size minus one.
        List<Images> imagesList = stampCards.get(position).getImages();

        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ag.app.android.Utils.Utils.getDrawable(context, R.drawable.ic_no_image));
        requestOptions.centerCrop();

        if (imagesList != null && reward != null) {
            final RequestBuilder<Bitmap> builder = Glide.with(context)
                    .asBitmap()
                    .load(imagesList.get(
                            stampCards.get(position)
                                    .getCurrentValue())
                            .getImage())
                    .apply(requestOptions)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Log.d("test", String.valueOf(e));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });

            builder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @NonNull Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // maxWidth ends as the display width minus the converted 32; for a 1080-pixel
                    // display and a conversion result of 84, it is 996.
                    int maxWidth = Utils.convertPxToDp(32f, context);
                    maxWidth = size.x - maxWidth;

                    if (width > 0) {
                        // If the bitmap arrives before addView has given the view layout
                        // parameters, resizing is skipped and only the bitmap is set.
                        if (mImageView.getLayoutParams() != null) {
                            // The height keeps the bitmap's aspect ratio at that width: a 600 by
                            // 300 bitmap with maxWidth 996 gets 300 * 996 / 600 = 498. The width >
                            // 0 check guards this division.
                            mImageView.getLayoutParams().height = (int) ((float) height * ((float) maxWidth / (float) width));
                            mImageView.getLayoutParams().width = maxWidth;
                            mImageView.requestLayout();
                            // The pager takes the same height, and each page that loads resets it.
                            container.getLayoutParams().height = (int) ((float) height * ((float) maxWidth / (float) width));
                            container.requestLayout();
                        }
                    }
                    mImageView.setImageBitmap(resource);
                }
            });
        }


        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setBackgroundColor(hotelColor);

        ((ViewPager) container).addView(mImageView);
        return mImageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return stampCards.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, the object that instantiateItem returns.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
