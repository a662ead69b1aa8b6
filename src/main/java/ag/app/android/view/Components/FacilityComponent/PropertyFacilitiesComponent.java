/*
 * Shows a fixed catalogue of eight amenities in a four-column grid. Each one is marked available
 * when its type appears in a supplied list. The constructor inflates the layout and builds the
 * catalogue with every entry unavailable. setupFacilities must then be called to mark matches,
 * sort, and attach the layout manager and adapter; until then the grid shows nothing.
 */
package ag.app.android.view.Components.FacilityComponent;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgCheckBoxListItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PropertyFacilitiesComponent extends ConstraintLayout {

  public final AgCheckBoxListItemBinding binding;
  public final ArrayList<HotelFacility> hotelFacilities = new ArrayList<>();

  public PropertyFacilitiesComponent(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The view is inflated detached and then added by hand, so it becomes this component's only
    // child.
    View view = inflater.inflate(R.layout.property_facilities_component, this, false);
    addView(view);
    RecyclerView gridLayout = ViewBindings.findChildViewById(view, R.id.grid_layout);
    if (gridLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.grid_layout)));
    }
    // The binding's agCheckBox field holds the grid RecyclerView; setupFacilities casts it back to
    // RecyclerView.
    binding = new AgCheckBoxListItemBinding((LinearLayout) view, gridLayout);

    // In the layout preview the method returns before the catalogue is built, so the preview grid
    // stays empty.
    if (isInEditMode()) {
      return;
    }

    DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) context.getApplicationContext()).component;

    FontProvider fontProvider = component.fontProvider.get();
    Context mContext = component.providesContextProvider.get();

    // Each entry's primary type is the enum constant's name, which is the string setupFacilities
    // compares against. The list order here is the starting order before sorting.
    hotelFacilities.add(new HotelFacility(Utils.getString(getContext(), R.string.bookAStay_facilities_breakfast), HotelFacility.AmenityTypes.Breakfast.name(), false));
    hotelFacilities.add(new HotelFacility(Utils.getString(getContext(), R.string.hotelUniverse_wifi), HotelFacility.AmenityTypes.WiFi.name(), false));
    hotelFacilities.add(new HotelFacility(Utils.getString(getContext(), R.string.bookAStay_sorting_parkingButton), HotelFacility.AmenityTypes.Parking.name(), false));
    hotelFacilities.add(new HotelFacility(Utils.getString(getContext(), R.string.bookAStay_facilities_AC), HotelFacility.AmenityTypes.AC.name(), false));
    hotelFacilities.add(new HotelFacility(Utils.getString(getContext(), R.string.bookAStay_sorting_poolButton), HotelFacility.AmenityTypes.Pool.name(), false));
    hotelFacilities.add(new HotelFacility(Utils.getString(getContext(), R.string.bookAStay_facilities_pets), HotelFacility.AmenityTypes.LargePets.name(), false));
    hotelFacilities.add(new HotelFacility(Utils.getString(getContext(), R.string.bookAStay_sorting_barButton), HotelFacility.AmenityTypes.HotelBar.name(), false));
    hotelFacilities.add(new HotelFacility(Utils.getString(getContext(), R.string.bookAStay_sorting_restaurantButton), HotelFacility.AmenityTypes.Restaurant.name(), false));
  }

  /**
   * Entries with a null type, or a type not in the catalogue, are ignored, and duplicates only
   * re-mark the same entry. Entries are only ever set to available, never reset, so a second call
   * keeps the marks from the first. Each call also installs a new layout manager and adapter.
   */
  public void setupFacilities(List<HotelFacility> list) {
    list.stream().forEach(model -> {
      String primaryType = model.getPrimaryType();
      if (primaryType != null) {
        hotelFacilities
                .stream()
                .filter(facility -> facility.getPrimaryType().equals(primaryType))
                .findFirst()
                .ifPresent(facility -> facility.setAvailable(true));
      }
    });
    ((RecyclerView) binding.agCheckBox).setLayoutManager(new GridLayoutManager(getContext(), 4));
    // Available facilities first
    Collections.sort(hotelFacilities, (o1, o2) -> Boolean.compare(o1.isAvailable(), o2.isAvailable()));
    // Boolean.compare puts unavailable entries first, and the stable sort keeps catalogue order
    // inside each group. Reversing then puts available entries first but also flips the order
    // inside both groups. For example, with Breakfast and Pool available the sorted list ends in
    // Breakfast, Pool, and after reversal it starts with Pool, Breakfast, Restaurant and ends with
    // WiFi.
    Collections.reverse(hotelFacilities);
    // The adapter is given this same list, so later changes to hotelFacilities show up in it
    // without a copy.
    FacilityComponentAdapter facilityAdapter = new FacilityComponentAdapter(hotelFacilities, getContext());
    ((RecyclerView) binding.agCheckBox).setAdapter(facilityAdapter);
  }
}
