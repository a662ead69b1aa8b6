package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.function.Consumer;

/**
 * Pages the room's images, each cropped to the pager's height. A tap on a page is passed to the
 * pager's own click listener, which opens the gallery.
 */
public class HotelResizablePagerAdapter extends PagerAdapter {
    public final Context context;
    public final PropertyImages images;
    /**
     * Handed in by the details page; the adapter keeps it for the page's flow and calls nothing on
     * it.
     */
    public final Consumer<Boolean> flowListener;

    public HotelResizablePagerAdapter(Context context, PropertyImages images, Consumer<Boolean> flowListener) {
        this.context = context;
        this.images = images;
        this.flowListener = flowListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(v -> container.performClick());
        Glide.with(context)
                .load(images.getImages().get(position))
                .placeholder(R.drawable.ic_no_image)
                .error(Utils.getDrawable(context, R.drawable.ic_no_image))
                .into(image);
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.getImages() == null ? 0 : images.getImages().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
