/*
 * Fills benefit rows and room summaries on hotel booking screens. setFeature and setFeatureShort
 * each turn a benefit name into a text and icon pair for an ImageView and a TextView, using the
 * long strings or the upper-cased short strings. setHotelInfo counts rooms by name and writes one
 * summary line into a TextView. A null benefit hides only the text view and leaves the image view
 * as it was.
 */
package ag.app.android.Utils;

import ag.app.android.Model.BookAStay.BookAStayHotel.AeroGuestBenefits;
import ag.app.android.Model.BookAStay.HotelRoom;
import ag.app.android.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BookAStayUtils {

    public static void setFeature(ImageView imgBenefit, TextView txtBenefit, String freeBenefit, Context context) {
        if(freeBenefit == null) txtBenefit.setVisibility(View.INVISIBLE);
        else {
            txtBenefit.setVisibility(View.VISIBLE);
            // The padding of 6 is in pixels, because setCompoundDrawablePadding takes pixels.
            txtBenefit.setCompoundDrawablePadding(6);
            // valueOf matches the exact constant name, so a string that names no AeroGuestBenefits
            // constant throws IllegalArgumentException here instead of reaching the default
            // branch.
            switch(AeroGuestBenefits.valueOf(freeBenefit)){
                case CheckIn:
                    txtBenefit.setText(context.getString(R.string.bookAStay_benefits_checkIn_long));
                    imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_mobile_check_in));
                    break;
                case ChooseRoom:
                    txtBenefit.setText(context.getString(R.string.bookAStay_benefits_chooseRoom_long));
                    imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_choose_room));
                    break;
                case MobileKey:
                    txtBenefit.setText(context.getString(R.string.bookAStay_benefits_mobileKey_long));
                    imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_mobile_key));
                    break;
                case EarnRewards:
                    txtBenefit.setText(context.getString(R.string.bookAStay_benefits_earnRewards_long));
                    imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_earn_rewards));
                    break;
                case Experiences:
                    txtBenefit.setText(context.getString(R.string.bookAStay_benefits_experiences_long));
                    imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_experiences));
                    break;
                case AvoidPaperwork:
                    txtBenefit.setText(context.getString(R.string.bookAStay_benefits_avoidPaperwork_long));
                    imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_avoid_paperwork));
                    break;
                case EarlyRoom:
                    txtBenefit.setText(context.getString(R.string.bookAStay_benefits_roomEarly_long));
                    imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_room_early));
                    break;
                default:
                    // This hides the text for constants that have no case of their own, and the
                    // icon is not cleared.
                    txtBenefit.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    public static void setFeatureShort(ImageView imgBenefit, TextView txtBenefit, String freeBenefit, Context context) {
        if(freeBenefit == null) txtBenefit.setVisibility(View.INVISIBLE);
        else {
            txtBenefit.setVisibility(View.VISIBLE);
            txtBenefit.setCompoundDrawablePadding(6);

            // Compares against constant names instead of calling valueOf, so an unknown or
            // differently cased name falls through to the final else and hides the text rather
            // than throwing.
            if (freeBenefit.equals(AeroGuestBenefits.CheckIn.name())) {
                // The short label is upper-cased with the default locale, since toUpperCase()
                // without arguments uses it.
                txtBenefit.setText(context.getString(R.string.bookAStay_benefits_checkIn_short).toUpperCase());
                imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_mobile_check_in));
            } else if (freeBenefit.equals(AeroGuestBenefits.ChooseRoom.name())) {
                txtBenefit.setText(context.getString(R.string.bookAStay_benefits_chooseRoom_short).toUpperCase());
                imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_choose_room));
            } else if (freeBenefit.equals(AeroGuestBenefits.MobileKey.name())) {
                txtBenefit.setText(context.getString(R.string.bookAStay_benefits_mobileKey_short).toUpperCase());
                imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_mobile_key));
            } else if (freeBenefit.equals(AeroGuestBenefits.EarnRewards.name())) {
                txtBenefit.setText(context.getString(R.string.bookAStay_benefits_earnRewards_short).toUpperCase());
                imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_earn_rewards));
            } else if (freeBenefit.equals(AeroGuestBenefits.AvoidPaperwork.name())) {
                txtBenefit.setText(context.getString(R.string.bookAStay_benefits_avoidPaperwork_short).toUpperCase());
                imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_avoid_paperwork));
            } else if (freeBenefit.equals(AeroGuestBenefits.EarlyRoom.name())) {
                txtBenefit.setText(context.getString(R.string.bookAStay_benefits_roomEarly_short).toUpperCase());
                imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_room_early));
            } else if(freeBenefit.equals(AeroGuestBenefits.Experiences.name())) {
                txtBenefit.setText(context.getString(R.string.bookAStay_benefits_experiences_short).toUpperCase());
                imgBenefit.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_experiences));
            } else
                txtBenefit.setVisibility(View.INVISIBLE);
        }
    }

    public static void setHotelInfo(List<HotelRoom> hotelRooms, TextView textView){
        // A null or empty list leaves the text view unchanged.
        if(!Utils.isCollectionEmpty(hotelRooms)){
            try{
                // Counts how often each room name appears; a null name is counted under its own
                // key, since HashMap allows one null key.
                HashMap<String, Integer> hm = new HashMap<>();
                for(HotelRoom i : hotelRooms){
                    if(hm.containsKey(i.getName())){
                        hm.put(i.getName(), hm.get(i.getName())+1);
                    }else {
                        hm.put(i.getName(), 1);
                    }
                }

                StringBuilder builder = new StringBuilder();
                // HashMap iteration order is unspecified, so the order of room types in the
                // summary can differ between runs.
                for(Map.Entry<String, Integer> rooms : hm.entrySet()){
                    builder.append(String.format("%sx %s, ", rooms.getValue(), rooms.getKey()));
                }

                String rooms = builder.toString();
                // Rooms King, King, Queen build "2x King, 1x Queen, "; only the last comma is
                // removed, which gives "2x King, 1x Queen " with the space after it kept.
                int lastIndex = rooms.lastIndexOf(",");

                if(lastIndex != -1)
                     rooms = rooms.substring(0, lastIndex) + rooms.substring(lastIndex+1);

                textView.setText(new StringBuilder(rooms).toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
