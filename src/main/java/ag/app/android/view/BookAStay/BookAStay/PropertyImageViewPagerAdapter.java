/*
 * Pages through a list of image URLs, showing each as a zoomable PhotoView loaded as a bitmap
 * through Glide. The constructor postpones the activity's enter transition, and the first page
 * load to finish, successful or not, resumes it, so the transition waits for an image. Tapping any
 * page finishes the activity with its return transition. Each page view is added to and removed
 * from the container directly and also serves as the page key.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PropertyImageViewPagerAdapter extends PagerAdapter
{
    public final List<String> images;
    public final Context context;
    public final PropertyImageListener listener;
    public final FragmentActivity activity;

    public PropertyImageViewPagerAdapter(List<String> images, Context context, PropertyImageListener listener, FragmentActivity activity)
    {
        this.images = images;
        this.context = context;
        this.listener = listener;
        this.activity = activity;

        // A matching start call is made only from the Glide load callbacks in instantiateItem.
        activity.postponeEnterTransition();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // A new view is created for each page; destroyItem removes it, and nothing is reused.
        PhotoView hotelImage = new PhotoView(context);
        hotelImage.setOnClickListener(l -> activity.supportFinishAfterTransition());

        // Glide shows this drawable when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(Utils.getDrawable(context, R.drawable.ic_no_image));

        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap()
                .load(images.get(position))
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>()
                {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                    {
                        // Resumes the transition even on failure; returning false lets Glide still
                        // apply the error drawable to the target.
                        activity.supportStartPostponedEnterTransition();
                        hotelImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_no_image));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                    {
                        // Returning false lets Glide also hand the bitmap to the target, so
                        // setResource sets the same bitmap again.
                        activity.supportStartPostponedEnterTransition();
                        hotelImage.setImageBitmap(resource);
                        return false;
                    }
                });
        // The custom target places the decoded bitmap directly on the PhotoView.
        requestBuilder.into(new ImageViewTarget<Bitmap>(hotelImage)
        {
            @Override
            protected void setResource(Bitmap resource)
            {
                hotelImage.setImageBitmap(resource);
            }
        });

        ((ViewPager) container).addView(hotelImage, 0);
        // The view itself is the key object, which is why isViewFromObject compares by identity.
        return hotelImage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The key object is the page view, so it can be removed from the container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        // The page count follows the list size, so the list's order determines the order of the
        // pages.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    public interface PropertyImageListener
    {
    }
}
