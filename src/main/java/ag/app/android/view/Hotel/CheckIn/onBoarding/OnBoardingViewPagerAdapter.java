/*
 * Supplies the onboarding ViewPager with one OnBoardingItem view per CheckInFlow entry, each
 * filled from the shared booking and its own flow entry. The view object itself serves as the page
 * key. It is added to the pager when instantiated and removed again on destroy, and
 * isViewFromObject matches the two by identity.
 */
package ag.app.android.view.Hotel.CheckIn.onBoarding;

import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.view.Components.OnBoardingItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class OnBoardingViewPagerAdapter extends PagerAdapter {
    public final ReservationModel booking;
    public final List<CheckInFlow> flow;
    public final Context context;

    public OnBoardingViewPagerAdapter(ReservationModel current, List<CheckInFlow> flow, Context context) {
        this.booking = current;
        this.flow = flow;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CheckInFlow flow = this.flow.get(position);
        OnBoardingItem onBoardingItem  = new OnBoardingItem(context);
        onBoardingItem.setData(this.booking, flow);

        ViewPager viewPager = (ViewPager) container;
        // Inserting at index 0 puts the new page first among the pager's children. ViewPager
        // positions pages by its own layout, not by child order.
        viewPager.addView(onBoardingItem,0);
        return onBoardingItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null flow list yields zero pages instead of throwing.
        return flow != null ? flow.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the same OnBoardingItem instance that it
        // added to the container.
        return view == object;
    }
}
