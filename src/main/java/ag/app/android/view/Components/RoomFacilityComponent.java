/*
 * Shows one room feature as an icon and a label, inflated from room_facility_layout. The
 * constructor binds the image and text views and, outside the layout editor, sets the label font
 * through the application component's font provider. setupView turns a RoomFeature into view
 * state: known English descriptions are swapped for localized string resources, other descriptions
 * are shown as given, and a non-blank image URL is loaded with Glide. setImage can also be called
 * on its own to load any URL into the icon.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RoomFacilityLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

public class RoomFacilityComponent extends LinearLayout {
    /**
     * Not final, yet only the constructor assigns it; setupView and setImage both read it.
     */
    public RoomFacilityLayoutBinding binding;

    /**
     * Delegates with null attributes so the view can be created in code.
     */
    public RoomFacilityComponent(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here; a missing child view, or outside edit mode an application that
     * is not an AeroGuestApplication, makes construction throw.
     */
    public RoomFacilityComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The inflater comes from this context, so inflated views are created with its theme.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as parent with attachToRoot false gives the root layout params from this
        // LinearLayout before addView attaches it once.
        View rootView = inflater.inflate(R.layout.room_facility_layout, this, false);
        addView(rootView);

        // missingId is updated before each lookup, so the exception names the first view absent
        // from the layout.
        int missingId = R.id.facility_image;
        ImageView facilityImage = ViewBindings.findChildViewById(rootView, R.id.facility_image);
        if (facilityImage != null) {
            missingId = R.id.facility_text;
            TextView facilityText = ViewBindings.findChildViewById(rootView, R.id.facility_text);
            if (facilityText != null) {
                // the layout root has to be a LinearLayout
                LinearLayout rootLayout = (LinearLayout) rootView;
                binding = new RoomFacilityLayoutBinding(facilityImage, facilityText);

                // In the layout editor preview the font step below is skipped, so the label keeps
                // the typeface from the layout.
                if (isInEditMode()) {
                    return;
                }

                ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get()
                        .setFont(binding.facilityText, "Poppins-Regular");
                // Every path that reaches this return has found both views; it is what skips the
                // throw below.
                return;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public void setupView(RoomFeature roomFeature) {
        // Returns before touching the binding. Text and image are each updated only when their
        // source value is non-blank, so a blank field leaves the old text or image in place.
        if (roomFeature == null) return;

        // The switch runs only when isBlank is false, so isBlank must count null as blank, because
        // switching on a null String throws NullPointerException.
        if (!TextUtils.isBlank(roomFeature.getDescription())) {
            // Matching is exact and case-sensitive: "Sea view" shows the sea view string resource,
            // while "sea view" or "Sea View" falls to the default and is shown unchanged.
            binding.facilityText.setText(switch (roomFeature.getDescription()) {
                // Resource keys group the labels by bed, bathroom, view, room location and room
                // facility; supporting a new description means adding a case and its string
                // resource.
                case "Analog room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_AnalogRoom);
                case "King sized bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_KingSizedBed);
                case "Queen sized bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_QueenSizedBed);
                case "Sofa bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_SofaBed);
                case "Single bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_SingleBed);
                case "Bunk beds" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_BunkBeds);
                case "Double bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_DoubleBed);
                case "Extra bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_ExtraBed);
                case "Two showers" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bathroom_TwoShowers);
                case "Tub-Shower combo" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bathroom_TubShowerCombo);
                case "Shower" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bathroom_Shower);
                case "Free bike" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_FreeBike);
                case "Baby cot" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_BabyCot);
                case "Rollaway allowed" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_RollawayAllowed);
                case "Living room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_LivingRoom);
                case "Towards parking space" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_TowardsParkingSpace);
                case "Satellite TV" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_SatelliteTV);
                case "Private pool" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_PrivatePool);
                case "Dishwasher" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Dishwasher);
                case "Fireplace" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Fireplace);
                case "Allergy friendly" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_AllergyFriendly);
                case "Mosquito nets" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_MosquitoNets);
                case "Private garden" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_PrivateGarden);
                case "Scenic view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_ScenicView);
                case "Sea view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_SeaView);
                case "Aircondition" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Aircondition);
                case "Pets allowed" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_PetsAllowed);
                case "Wi-Fi" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_WiFi);
                case "Nespresso machine" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_NespressoMachine);
                case "Connecting rooms" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_ConnectingRooms);
                case "Street view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_StreetView);
                case "Pool view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_PoolView);
                case "Solarium" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Solarium);
                case "Towards Orangerie" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_TowardsOrangerie);
                case "Corner room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_CornerRoom);
                case "Forest view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_ForestView);
                case "Bathtub" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bathroom_Bathtub);
                case "BBQ" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_BBQ);
                case "Terrace" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Terrace);
                case "Dining table" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_DiningTable);
                case "Round window" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_RoundWindow);
                case "Handicap friendly" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_HandicapFriendly);
                case "French balcony" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_FrenchBalcony);
                case "Roof terasse" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_roofTerrasse);
                case "Tea station" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_TeaStation);
                case "Renovated room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_RenovatedRoom);
                case "Away from elevator" -> Utils.getString(getContext(), R.string.common_RoomFeature__RoomLocation_AwayFromElevator);
                case "Trundle bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_TrundleBed);
                case "Separate beds" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_SeparateBeds);
                case "Balinese bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_BalineseBed);
                case "Close to elevator" -> Utils.getString(getContext(), R.string.common_RoomFeature_Roomlocation_CloseToElevator);
                case "City view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_CityView);
                case "Near stairs" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_NearStairs);
                case "Sitting area" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_SittingArea);
                case "Towards courtyard" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_TowardsCourtyard);
                case "Quiet room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_Quietroom);
                case "South orientation" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_SouthOrientation);
                case "West orientation" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_WestOrientation);
                case "Penthouse" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_Penthouse);
                case "Backside of the hotel" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_BacksideOfTheHotel);
                case "East orientation" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_EastOrientation);
                case "North orientation" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_NorthOrientation);
                // Any description without a case, for example "Hot tub", is shown as received,
                // without translation.
                default -> roomFeature.getDescription();
            });
        }
        // With a blank URL no load starts, so the icon keeps its current drawable.
        if (!TextUtils.isBlank(roomFeature.getImageUrl())) {
            setImage(roomFeature.getImageUrl());
        }
    }

    /**
     * Glide.with(this) ties the request to the lifecycle of the screen hosting this view, so the
     * load is dropped when that screen is destroyed.
     */
    public void setImage(String url) {
        // ic_no_image shows while the image loads and again if loading fails, as with a bad URL;
        // into() also cancels any earlier request made for the same ImageView.
        Glide.with(this).load(url).placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).into(binding.facilityImage);
    }
}
