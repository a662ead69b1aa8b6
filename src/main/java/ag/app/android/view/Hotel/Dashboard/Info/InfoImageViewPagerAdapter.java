package ag.app.android.view.Hotel.Dashboard.Info;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Pages through image URLs, one cropped image per page.
 */
public class InfoImageViewPagerAdapter extends PagerAdapter {
    private final List<String> images;
    private final BaseActivity activity;

    public InfoImageViewPagerAdapter(List<String> images, BaseActivity activity) {
        this.images = images;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity)
                .load(images.get(position))
                .apply(new RequestOptions().error(Utils.getDrawable(activity, R.drawable.ic_no_image)))
                .into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
