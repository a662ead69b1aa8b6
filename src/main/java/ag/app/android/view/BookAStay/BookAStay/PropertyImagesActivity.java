/*
 * Shows a full-screen gallery of property images read from the stored PROPERTY_IMAGES record, with
 * a swipeable main pager and a horizontal thumbnail strip kept in step with it. Swiping the pager
 * moves the strip's border, scrolls the strip and records the page in propertyImages. Tapping a
 * thumbnail makes the adapter jump the pager to that page. On leaving, the recorded page is
 * returned as the "result" extra. The enter transition is postponed during creation and must later
 * be started again.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.AnimUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PropertyImagesActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.FullScreenNavbar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class PropertyImagesActivity extends BaseActivity implements PropertyImageViewPagerAdapter.PropertyImageListener, PropertyImagesAdapter.IBookAStayPropertyImagesAdapter {

    //region variables
    public LinearLayoutManager linearLayoutManager;
    public PropertyImagesAdapter recyclerAdapter;
    public PropertyImagesActivityBinding binding;
    public PropertyImageViewPagerAdapter pagerAdapter;
    public PropertyImages propertyImages;
    //endregion

    @Override
    public void onBackPressed() {
        // The gallery allows free rotation (set at the end of onCreate), so the screen is locked
        // back to portrait before returning.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Intent intent = getIntent();
        // The page recorded by the pager listener or the close button is what the caller gets
        // back.
        intent.putExtra("result", propertyImages.getImageNumber());
        // Set before super finishes the activity, which hands on the result set by then.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition until a page is ready. The pager adapter gets this activity
        // as its listener, and the empty branch below starts the transition itself.
        ActivityCompat.postponeEnterTransition(this);
        binding = PropertyImagesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTheme(R.style.PropertyImage_base);

        // Inject the base activity's dependencies from the application component
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        // These fields belong to BaseActivity and are filled by hand here rather than by an inject
        // call.
        preferences = component.preferences();
        oneSignalManager = component.oneSignalManager();
        fontProvider = component.fontProvider.get();
        v2SecurityApi = component.providesSecurityApiProvider.get();
        v2UserApi = component.providesUserApiV2Provider.get();
        agLogger = component.providesLoggerProvider.get();
        userDb = component.userDbProvider.get();
        HotelDb hotelDb = component.hotelDbProvider.get();

        //region fetchSavedData
        PropertyImages savedImages = null;
        try {
            // Both the image list and the starting index come from the stored PROPERTY_IMAGES
            // record; without a readable one the gallery opens empty.
            savedImages = (PropertyImages) hotelDb.db.getData("PROPERTY_IMAGES", PropertyImages.class);
        } catch (Exception ignored) {
        }
        // A missing or unreadable record falls back to an empty PropertyImages, so propertyImages
        // is never null in the handlers below.
        propertyImages = savedImages != null ? savedImages : new PropertyImages();
        List<String> images = propertyImages.getImages();
        //endregion

        //region sethandlers
        if (!Utils.isCollectionEmpty(images)) {
            // The pager and the strip share one list, so page index and thumbnail index are the
            // same number.
            pagerAdapter = new PropertyImageViewPagerAdapter(images, getBaseContext(), this, this);
            recyclerAdapter = new PropertyImagesAdapter(images, getBaseContext(), this);
            binding.innerMainImage.setAdapter(pagerAdapter);
            // Opens on the stored index, e.g. imageNumber 3 shows the fourth image.
            binding.innerMainImage.setCurrentItem(propertyImages.getImageNumber());
            linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            binding.imageList.setLayoutManager(linearLayoutManager);
            binding.imageList.setAdapter(recyclerAdapter);
            binding.innerViewPagerSizeIndicator.setText(String.format(" / %s ", pagerAdapter.getCount()));
            binding.innerViewPagerCountIndicator.setText(String.format(" %s", binding.innerMainImage.getCurrentItem()));
            binding.innerMainImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The indicator shows position plus one, e.g. page index 0 shows " 1",
                    // matching the " / N " total.
                    binding.innerViewPagerCountIndicator.setText(String.format(" %s", position + 1));
                    int previousItem = recyclerAdapter.checkedPosition;
                    // Both the old and the new row are redrawn so the border moves. For example,
                    // going from 2 to 3 rebinds rows 2 and 3. The equality check skips this on the
                    // many callbacks a single scroll produces.
                    if (previousItem != position) {
                        recyclerAdapter.checkedPosition = position;
                        recyclerAdapter.notifyItemChanged(previousItem);
                        recyclerAdapter.notifyItemChanged(position);
                    }
                    // Keeps the current thumbnail in view, 50 pixels from the strip's leading
                    // edge.
                    linearLayoutManager.scrollToPositionWithOffset(position, 50);
                    // Storing the page on every scroll keeps the back result current without
                    // reading the pager at exit.
                    propertyImages.setImageNumber(position);
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // No page loads an image to release the enter transition postponed above.
            ActivityCompat.startPostponedEnterTransition(this);
        }

        //endregion

        showImages();
        //region navbar continued
        getWindow().setStatusBarColor(Utils.getColor(this, R.color.default_background_color));
        // The close button reads the pager directly, so the result is right even if no scroll
        // callback has run.
        binding.navBar.setOnCloseButtonClickedListener((view) -> {
            // Stores the current page, then goes back through onBackPressed so it sets the result
            // the same way as the back key.
            int page = binding.innerMainImage.getCurrentItem();
            propertyImages.setImageNumber(page);
            onBackPressed();
        });
        //endregion
        // Opaque black status bar drawn by the window
        Window window = getWindow();
        // Translucent status must be cleared, and system-bar drawing enabled, for the colour set
        // next to take effect; it overrides the colour set a few lines above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Utils.getColor(this, R.color.AG_Black));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Slides the thumbnail strip up and animates the navbar's close and support buttons into view.
     */
    public void showImages() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sheet_slide_up);
        startImageRecyclerAnimation(animation, View.VISIBLE);
        FullScreenNavbar navBar = binding.navBar;
        AnimUtils.animateVisibility(navBar.binding.closeButtonView, View.VISIBLE, navBar.getContext());
        AnimUtils.animateVisibility(navBar.binding.supportAction, View.VISIBLE, navBar.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        supportFeatureContext = SupportEnums.SupportFeatures.Book.label;
        subSupportFeatureContext = SupportEnums.SubSupportFeatures.Images.name();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Saves the pager's current page under "page".
        outState.putInt("page", binding.innerMainImage.getCurrentItem());
    }

    /**
     * The delayed transition on the root animates the visibility change, while the given view
     * animation plays on the strip itself.
     */
    public void startImageRecyclerAnimation(Animation animation, int visibility) {
        Slide slide = new Slide(Gravity.BOTTOM);
        slide.setDuration(500);
        slide.addTarget(binding.imageList);
        TransitionManager.beginDelayedTransition(binding.rootView);
        binding.imageList.startAnimation(animation);
        binding.imageList.setVisibility(visibility);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
