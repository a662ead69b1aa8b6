/*
 * Builds the hotel facilities and policies screen. It looks up hotel content by the "content"
 * argument, passes its facilities to the summary component, and groups all facilities under
 * localized category titles in a RecyclerView. getHeader maps an amenity type name to its title.
 * onCreateView uses that title as the sort key, then inserts one header entry with list type 1
 * before the first facility of each title, and FacilitiesAdapter shows those entries as bold
 * headers. onResume tags the support context with the booking feature and the facilities
 * sub-feature.
 */
package ag.app.android.view.Hotel.Facilities;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PropertyFacilitiesFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class FacilitiesFragment extends BaseFragment {
    public PropertyFacilitiesFragmentBinding binding;

    @Inject
    public FontProvider fontProvider;
    @Inject
    public BookAStayDb bookAStayDb;

    /**
     * Several types share one title: Restaurant and HotelBar, Pool and Wellness, and Policies with
     * both pet types.
     */
    public final String getHeader(String amenity){
        String tag;
        try {
            switch(HotelFacility.AmenityTypes.valueOf(amenity)){
                case Restaurant:
                case HotelBar:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_resturantServices);
                    break;
                case Breakfast:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_mealsDrinks);
                    break;
                case Pool:
                case Wellness:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_wellness);
                    break;
                case WiFi:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_internetAccess);
                    break;
                case Entertainment:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_entertainment);
                    break;
                case Activities:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_activities);
                    break;
                case Services:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_services);
                    break;
                case Business:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_business);
                    break;
                case Accessibility:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_accessibility);
                    break;
                case Payment:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_payment);
                    break;
                case Policies:
                case SmallPets:
                case LargePets:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_policies);
                    break;
                // The default case sits beside General, so any AmenityTypes constant not listed
                // above falls through to the general title.
                default:
                case General:
                    tag = Utils.getString(getContext(), R.string.bookAStay_facilities_general);
                    break;
            }
        }catch (IllegalArgumentException e){
            tag = Utils.getString(getContext(), R.string.bookAStay_facilities_general);
        }

        return tag;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment returns the root view itself, and the
        // framework attaches it.
        binding = PropertyFacilitiesFragmentBinding.inflate(inflater, container, false);

        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);

        fontProvider.setFont(binding.facilitiesHeader, "Poppins-Bold");
        fontProvider.setFont(binding.mainAmenities, "Poppins-Bold");

        // The back listener is set only if an activity is attached at this moment; otherwise null
        // is passed.
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, getActivity() != null ? v -> getActivity().onBackPressed() : null);
        binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.bookAStay_book));
        binding.navBar.setActivityTitleBody(Utils.getString(getContext(), R.string.bookAStay_facilities_and_policies));

        // Without arguments, the lookup still runs with this default; when no content comes back,
        // the recycler view gets no adapter.
        String content = "";
        if(getArguments() != null) {
            content = getArguments().getString("content");
        }

        BookAStayHotelContent hotelContent = bookAStayDb.getHotelContent(content);
        if(hotelContent != null) {
            List<HotelFacility> topFacilities = hotelContent.getFacilities();
            this.binding.facilitiesComponent.setupFacilities(topFacilities);

            List<HotelFacility> allFacilities = hotelContent.getFacilities();

            // Facilities without a primary type are set to General, so getHeader and the grouping
            // put them under the general title instead of passing null to valueOf.
            allFacilities.stream().filter(x -> x.getPrimaryType() == null).forEach(x-> x.setPrimaryType(HotelFacility.AmenityTypes.General.name()));

            // Sorting by localized title, not enum order, puts categories in alphabetical order
            // for the current language. It also makes all facilities with the same title adjacent,
            // which the header insertion relies on; for example, Pool and Wellness map to one
            // title and end up next to each other.
            Collections.sort(allFacilities, (o1, o2) ->
                    getHeader(o1.getPrimaryType()).compareTo(getHeader(o2.getPrimaryType()))
            );

            try {

                // Insert a header row before the first facility of each category
                List<HotelFacility> sortedFacilitiesList = new ArrayList<>();
                // Holds the titles that already have a header entry. For example, if the sort
                // leaves Pool, Wellness, WiFi, the result is wellness header, Pool, Wellness,
                // internet-access header, WiFi.
                HashSet<String> primaryTypeSet = new HashSet<>();
                allFacilities.stream().forEach(amenity -> {
                    if(!primaryTypeSet.contains(getHeader(amenity.getPrimaryType()))){
                        // List type 1 is what makes the adapter treat this entry as a header.
                        sortedFacilitiesList.add(new HotelFacility(getHeader(amenity.getPrimaryType()), 1));
                    }
                    sortedFacilitiesList.add(amenity);
                    primaryTypeSet.add(getHeader(amenity.getPrimaryType()));
                });
                // This assignment runs only after the loop completes, so if any exception occurs,
                // allFacilities stays the sorted list without headers.
                allFacilities = sortedFacilitiesList;
            } catch (Exception ignored) { }

            this.binding.facilitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(
                    getContext(),
                    fontProvider,
                    allFacilities
            );
            this.binding.facilitiesRecyclerView.setAdapter(facilitiesAdapter);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the context in onResume repeats it each time the fragment returns to the
        // foreground.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Book.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Facilities.name());
    }
}
