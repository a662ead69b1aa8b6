/*
 * Draws and restyles Google Maps markers for hotel rooms according to the room type. "Upgrade"
 * rooms get a gold pin, the large layout and z-index 2, "NotAvailable" rooms a grey pin and
 * z-index 0, and every other type, blank included, a green pin and z-index 1. Every icon is drawn
 * by the one shared IconGenerator, so its background and content view are set right before each
 * makeIcon call. highlightMarker draws a marker in black on top of the others and records it;
 * removeMarkerHighlight redraws the recorded marker from its type. Callers must assign the icon
 * generator and layouts, since nothing here sets them.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import ag.app.android.Fonts.CustomTypeFaceSpan;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.ui.IconGenerator;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ChooseRoomMapHelper
{
    public LayoutInflater myInflater;

    public LinearLayout defaultMarkerLayout;
    public LinearLayout largeMarkerLayout;
    public LinearLayout selectedMarkerLayout;
    public LinearLayout largeSelectedMarkerLayout;

    public IconGenerator iconGenerator;

    public final ArrayList<Marker> mapMarkers = new ArrayList<>();

    // Marker of the room which is currently highlighted
    public Marker previouslySelectedMarker;

    @Inject
    public Context context;

    @Inject
    public ChooseRoomMapHelper() {}

    /** Builds the styled marker text for a specific room */
    public final SpannableString getIconStringBasedOnStatus(AvailableRoomModel roomModel)
    {
        try
        {
            // A null type makes the string switch throw; the catch below then falls back to the
            // bare room number.
            switch (roomModel.getType())
            {
                case "Upgrade": // Upgrade
                {
                    // For number "204", currency "EUR" and amount 50 this gives "204\n+ EUR 50",
                    // with the price on a second line.
                    String dataText = String.format("%s\n%s", roomModel.getNumber(),
                                                            String.format("%s %s %s", "+", roomModel.getPrioritizedCurrency(), roomModel.getPrioritizedAmount()));

                    SpannableString styledDataText = new SpannableString(dataText);

                    CustomTypeFaceSpan boldFont = new CustomTypeFaceSpan(Utils.getFont(context, R.font.poppins_bold));
                    CustomTypeFaceSpan mediumFont = new CustomTypeFaceSpan(Utils.getFont(context, R.font.poppins_medium));

                    // The text always starts with the number, so the bold span is [0, 3) for
                    // "204". The medium span runs from there to the end, covering the newline and
                    // price line.
                    styledDataText.setSpan(boldFont,
                            0,
                            dataText.indexOf(roomModel.getNumber()) + roomModel.getNumber().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    styledDataText.setSpan(mediumFont,
                            dataText.indexOf(roomModel.getNumber()) + roomModel.getNumber().length(),
                            dataText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    return styledDataText;
                }
                case "NotAvailable": // Not Available
                default: // Available
                    // Rooms that are not upgrades show only their number, with no price line or
                    // font spans.
                    return new SpannableString(roomModel.getNumber());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached only when the try block throws, for example on a null type.
        return new SpannableString(roomModel.getNumber());
    }

    /** The location categories that the map shows: the hotel's rooms. */
    public final List<String> categories()
    {
        return new HotelRoomList(this);
    }

    /** The locations inside the building whose rooms the map shows. */
    public final List<String> rooms(String buildingId)
    {
        return new BuildingIdList(this, buildingId);
    }

    /** Returns the layout used for a marker */
    public final LinearLayout getLayoutBasedOnStatus(String typeKey)
    {
        // Blank keys get the default layout before the switch, which would throw on a null key.
        if (TextUtils.isBlank(typeKey))
            return defaultMarkerLayout;

        switch (typeKey)
        {
            case "Upgrade":
                return largeMarkerLayout;
            case "NotAvailable":
            default:
                return defaultMarkerLayout;
        }
    }

    /** Returns the style of a pin for a specific marker type/status */
    public final Drawable getPinLayoutBasedOnStatus(String typeKey)
    {
        if (TextUtils.isBlank(typeKey))
            return Utils.getDrawable(context, R.drawable.ic_map_pin_green);

        switch (typeKey)
        {
            case "Upgrade":
                return Utils.getDrawable(context, R.drawable.ic_map_pin_gold);
            case "NotAvailable":
                return Utils.getDrawable(context, R.drawable.ic_map_pin_grey);
            default:
                return Utils.getDrawable(context, R.drawable.ic_map_pin_green);
        }
    }

    /** Returns the z-index of a marker */
    public final int getZIndexBasedOnStatus(String typeKey)
    {
        // Z-indexes rank upgrades above available rooms and those above unavailable ones. A
        // highlighted marker uses 3, which is above all of them.
        if (TextUtils.isBlank(typeKey))
            return 1;

        switch (typeKey)
        {
            case "Upgrade":
                return 2;
            case "NotAvailable":
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Records the marker before checking its tag, so a marker with no tag still becomes the one
     * removeMarkerHighlight later looks at. That call then returns without changing it. A tag of
     * any type other than AvailableRoomModel throws on the cast.
     */
    public final void highlightMarker(Marker marker)
    {
        previouslySelectedMarker = marker;

        AvailableRoomModel roomModel = (AvailableRoomModel) marker.getTag();

        if (roomModel == null)
            return;

        // A black pin marks the selection, whatever the room type.
        iconGenerator.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_black));

        // Upgrades use the large selected layout, all other rooms the normal one
        String typeKey = roomModel.getType();
        LinearLayout selectedLayout;
        if (TextUtils.isBlank(typeKey))
        {
            selectedLayout = selectedMarkerLayout;
        }
        else
        {
            switch (typeKey)
            {
                case "Upgrade":
                    selectedLayout = largeSelectedMarkerLayout;
                    break;
                case "NotAvailable":
                default:
                    selectedLayout = selectedMarkerLayout;
                    break;
            }
        }

        iconGenerator.setContentView(selectedLayout);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getIconStringBasedOnStatus(roomModel))));
        // Higher than the maximum of 2 from getZIndexBasedOnStatus, so the selected marker draws
        // over every other marker.
        marker.setZIndex(3.0f);
    }

    /**
     * Restores pin, layout, text and z-index from the room type of the recorded marker. It does
     * not clear previouslySelectedMarker. It must run before highlightMarker is called for a new
     * marker, since that call overwrites the record.
     */
    public final void removeMarkerHighlight()
    {
        AvailableRoomModel roomModel = previouslySelectedMarker != null && previouslySelectedMarker.getTag() instanceof AvailableRoomModel ?
                                               (AvailableRoomModel) previouslySelectedMarker.getTag() : null;

        if (roomModel == null)
            return;

        iconGenerator.setBackground(getPinLayoutBasedOnStatus(roomModel.getType()));
        iconGenerator.setContentView(getLayoutBasedOnStatus(roomModel.getType()));
        previouslySelectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getIconStringBasedOnStatus(roomModel))));
        previouslySelectedMarker.setZIndex(getZIndexBasedOnStatus(roomModel.getType()));
    }
}
