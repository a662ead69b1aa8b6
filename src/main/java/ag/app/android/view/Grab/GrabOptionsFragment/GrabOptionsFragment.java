/*
 * Shows a hotel landing screen with a grab-booking option and, when the stored booking response
 * has a book-a-stay hotel with a primary image, a book-a-stay option. onCreateView binds the views
 * by hand, takes its dependencies from the application's component, reads the
 * GrabBookingResponseModel from BookingsDb using the "GrabOptionsKey" argument, and fills a
 * GrabAdapter. A tap on an option comes back through onAreaClicked, which records a metric and
 * asks the host GrabActivityView to navigate. onViewCreated holds the shared-element enter
 * transition until the header image has loaded or failed. A Firebase trace started in onCreateView
 * is incremented when an option is chosen and when the fragment is destroyed.
 */
package ag.app.android.view.Grab.GrabOptionsFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.FirebaseUtils.Tracer.FirebaseTracer;
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Locker.HotelFacilityRules;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabOptionsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Grab.GrabActivityView;
import ag.app.android.view.Grab.GrabAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class GrabOptionsFragment extends BaseFragment implements GrabOptionsView
{
    /**
     * This field and the other two injected fields are filled from the application component in
     * onCreateView, before anything in this class reads them.
     */
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public AGLogger logger;
    public GrabOptionsFragmentBinding binding;
    /**
     * Set in onCreateView from getGrabModel, and null when there are no arguments or the database
     * returns nothing for the key.
     */
    public GrabBookingResponseModel grabBookingResponseModel;
    /**
     * Created and started in onCreateView, then counted in onAreaClicked and onDestroy.
     */
    public FirebaseTracer tracer;
    
    public void onAreaClicked(final HotelFacilityRules hotelFacilityRules) {
        // The cast requires the host activity to implement GrabActivityView.
        final GrabActivityView grabActivityView = (GrabActivityView)this.getActivity();
        try {
            // first item type opens the grab booking, second one book a stay
            final int ordinal = GrabAdapter.itemTypes.valueOf(hotelFacilityRules.getType()).ordinal();
            if (ordinal == 0) {
                this.tracer.increment("GrabDidChooseGrabBooking");
                this.logger.withMetricI(new HashMap<String, Integer>() {
                    {
                        this.put("GrabDidChooseGrabBooking", 1);
                    }
                });
                grabActivityView.showDetermineBooking();
            }
            else if (ordinal == 1) {
                this.tracer.increment("GrabDidChooseBookAStay");
                this.logger.withMetricI(new HashMap<String, Integer>() {
                    {
                        this.put("GrabDidChooseBookAStay", 1);
                    }
                });
                // Passes the book-a-stay hotel from the model loaded in onCreateView.
                grabActivityView.showBookAStay(this.grabBookingResponseModel.getBookAStayHotel());
            }
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }
    
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The same inflated transition is used both when this fragment's shared element enters and
        // when it returns.
        final Transition transition = TransitionInflater.from(this.requireContext()).inflateTransition(R.transition.change_image_transform);
        this.setSharedElementEnterTransition(transition);
        this.setSharedElementReturnTransition(transition);
    }
    
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.grab_options_fragment, viewGroup, false);
        GrabOptionsFragmentBinding newBinding = null;
        // missingId always holds the ID being looked up, so when a lookup fails the exception
        // names that view. For example, if image_view is absent, the chain stops with missingId
        // equal to image_view and newBinding still null.
        int missingId = R.id.image_text_view;
        final TextView imageTextView = (TextView) ViewBindings.findChildViewById(view, R.id.image_text_view);
        if (imageTextView != null) {
            missingId = R.id.image_view;
            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view);
            if (imageView != null) {
                missingId = R.id.item_description_text;
                final TextView itemDescriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.item_description_text);
                if (itemDescriptionText != null) {
                    missingId = R.id.nav_bar;
                    final FullScreenNavbar navBar = (FullScreenNavbar) ViewBindings.findChildViewById(view, R.id.nav_bar);
                    if (navBar != null) {
                        missingId = R.id.options_recycler_view;
                        final RecyclerView optionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.options_recycler_view);
                        if (optionsRecyclerView != null) {
                            newBinding = new GrabOptionsFragmentBinding((ConstraintLayout) view, imageTextView, imageView, itemDescriptionText, navBar, optionsRecyclerView);
                        }
                    }
                }
            }
        }
        if (newBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = newBinding;
        // Requires the activity's application to be AeroGuestApplication, whose component supplies
        // the database, fonts and logger.
        final DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication)this.getActivity().getApplication()).component;
        this.bookingsDb = component.bookingsDbProvider.get();
        this.fontProvider = component.fontProvider.get();
        this.logger = component.providesLoggerProvider.get();
        this.tracer = new FirebaseTracer("GrabHotelActionSelectionTrace");
        // The trace starts each time the view is created, and the cancel counter in onDestroy is
        // added to this same trace.
        this.tracer.myTrace.start();
        this.fontProvider.setFont(this.binding.imageTextView, "Poppins-Bold");
        this.fontProvider.setFont(this.binding.itemDescriptionText, "Poppins-Medium");
        this.logger.withMetricI(new HashMap<String, Integer>() {
            {
                this.put("GrabWasPresentedWithHotelOptions", 1);
            }
        });
        this.binding.navBar.setOnCloseButtonClickedListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View view) {
                GrabOptionsFragment.this.getActivity().finish();
            }
        });
        this.binding.itemDescriptionText.setText((CharSequence)Utils.getString(this.getContext(), R.string.grab_whatCanWeDo));
        this.grabBookingResponseModel = this.getGrabModel();
        if (this.grabBookingResponseModel != null) {
            // When the name is blank, the header keeps the text given by the layout.
            if (!TextUtils.isBlank(this.grabBookingResponseModel.getHotelName())) {
                this.binding.imageTextView.setText((CharSequence)Utils.getString(this.getContext(), R.string.locker_welcomeTo, this.grabBookingResponseModel.getHotelName()).toUpperCase());
            }
            this.binding.optionsRecyclerView.setLayoutManager((RecyclerView.LayoutManager)new WrapLinearLayoutManager(this.getActivity()));
            this.binding.optionsRecyclerView.setHasFixedSize(true);
            final ArrayList<HotelFacilityRules> list = new ArrayList<HotelFacilityRules>();
            // The grab-booking option is always first, and its type string "Grab" drives the first
            // branch in onAreaClicked.
            list.add(new HotelFacilityRules(Utils.getString(this.getContext(), R.string.grab_grabBooking), this.getString(R.string.grab_grabABooking), this.grabBookingResponseModel.getGrabImageUrl(), "Grab"));
            // The image check calls getGrabModel again, which reads the database a second time
            // with the same key.
            if (this.grabBookingResponseModel.getBookAStayHotel() != null && this.getGrabModel().getBookAStayHotel().getPrimaryHotelImage() != null) {
                list.add(new HotelFacilityRules(Utils.getString(this.getContext(), R.string.menu_bookAStay), this.getString(R.string.grab_needABed), this.grabBookingResponseModel.getBookAStayHotel().getPrimaryHotelImage().getImageUrl(), "BookAStay"));
            }
            this.binding.optionsRecyclerView.setAdapter((RecyclerView.Adapter)new GrabAdapter(list, this.getContext(), this.fontProvider, this));
            final GrabBookingResponseModel grabBookingResponseModel = this.grabBookingResponseModel;
            // The support context and hotel details are set only when a model was found.
            this.setSupportFeatureContext(SupportEnums.SupportFeatures.Grab.label);
            this.setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.HotelLandingPage.name());
            if (grabBookingResponseModel != null) {
                this.addAdditionalSupportInformation("Hotel", grabBookingResponseModel.getHotelName());
                this.addAdditionalSupportInformation("HotelId", grabBookingResponseModel.getHotelId());
                grabBookingResponseModel.getBookAStayHotel();
            }
        }
        return this.binding.rootView;
    }
    
    public void onDestroy() {
        // Counts every destroy, including after the user has already picked an option.
        this.tracer.increment("GrabWasPresentedWithHotelOptionsCancelled");
        super.onDestroy();
    }
    
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The enter transition waits for the header image. It is resumed from the Glide
        // callbacks below, which cover both success and failure, or at once when there is no image.
        this.postponeEnterTransition();
        // Applies the transition name passed under "nameKey", so the shared element can be matched
        // with the view that started the navigation.
        if (this.getArguments() != null) {
            final String string = this.getArguments().getString("nameKey");
            if (string != null) {
                this.binding.imageView.setTransitionName(string);
            }
        }
        if (this.grabBookingResponseModel != null && this.grabBookingResponseModel.getGrabImageUrl() != null) {
            final String grabImageUrl = this.grabBookingResponseModel.getGrabImageUrl();
            Glide.with(this).load(grabImageUrl).listener((RequestListener)new RequestListener<Drawable>() {
                public boolean onLoadFailed(final GlideException ex, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                    GrabOptionsFragment.this.startPostponedEnterTransition();
                    // Returning false lets Glide still put the error drawable into the image view
                    // after the transition has been resumed.
                    return false;
                }
                
                public boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                    // Returning false lets Glide set the loaded drawable on the image view as
                    // usual.
                    GrabOptionsFragment.this.startPostponedEnterTransition();
                    return false;
                }
            }).apply(new RequestOptions().dontTransform().centerCrop().error(Utils.getDrawable(this.getContext(), R.drawable.ic_no_image))).into(this.binding.imageView);
        }
        else {
            this.startPostponedEnterTransition();
        }
    }
    
    public GrabBookingResponseModel getGrabModel() {
        GrabBookingResponseModel grabBookingResponseModel;
        if (this.getArguments() != null) {
            // Looks the model up by the "GrabOptionsKey" argument, which may be null if the key
            // was never put in the bundle.
            grabBookingResponseModel = this.bookingsDb.getGrabOptions(this.getArguments().getString("GrabOptionsKey"));
        }
        else {
            grabBookingResponseModel = null;
        }
        return grabBookingResponseModel;
    }
    
    public void onResume() {
        super.onResume();
    }
}
