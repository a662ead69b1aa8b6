/*
 * Feeds a ViewPager one HotelExperience page per Experience in the list: each page is built when
 * the pager asks for its position and removed when the pager lets it go. The page view itself is
 * the key object returned to the pager, so matching a view to its key is a plain identity check.
 */
package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.Model.Hotel.Experience;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.HotelExperience;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class ExperienceAdapter extends PagerAdapter {

    public final Context context;
    public final List<Experience> experiences;
    public final BaseActivity activity;

    public ExperienceAdapter(List<Experience> experiences, Context context, BaseActivity activity) {
        this.experiences = experiences;
        this.context = context;
        this.activity = activity;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The pager only asks for positions below getCount(), so this lookup stays in range as
        // long as the list is not changed between calls.
        Experience experience = experiences.get(position);
        HotelExperience hotelExperience = new HotelExperience(context);
        hotelExperience.setupView(experience , activity);
        ((ViewPager) container).addView(hotelExperience, 0);
        return hotelExperience;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the HotelExperience returned by instantiateItem, so the cast to View
        // holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count is read from the list on each call, so it follows the list's current size.
        return experiences.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
}
