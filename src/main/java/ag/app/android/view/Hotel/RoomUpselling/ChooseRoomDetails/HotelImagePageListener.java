/*
 * Keeps the image counter of ChooseRoomDetailsFragment in step with its pager. On each scroll
 * event the counter text shows the page number starting from one, and the fragment's pageNr is
 * updated so the gallery can open at that image.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import androidx.viewpager.widget.ViewPager;

public final class HotelImagePageListener implements ViewPager.OnPageChangeListener {
    public final ChooseRoomDetailsFragment fragment;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
    }

    public HotelImagePageListener(ChooseRoomDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int pageNr, float f, int offsetPixels) {
        ChooseRoomDetailsFragment chooseRoomDetailsFragment = this.fragment;
        // Page index 0 is shown as " 1", index 2 as " 3".
        chooseRoomDetailsFragment.binding.viewPagerCountIndicator.setText(String.format(" %s", Integer.valueOf(pageNr + 1)));
        chooseRoomDetailsFragment.pageNr = pageNr;
    }
}
