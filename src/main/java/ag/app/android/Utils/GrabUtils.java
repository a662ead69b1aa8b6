/*
 * Fills a text view and an icon view for one hotel benefit. It matches the benefit string against
 * the names of BookAStayHotel.AeroGuestBenefits constants and sets the string resource and
 * drawable paired with the matching constant.
 */
package ag.app.android.Utils;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.R;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public final class GrabUtils {
    /**
     * The match uses equals on name(), so it is exact and case-sensitive: "CheckIn" matches, but
     * "checkin" does not. A null benefit returns before either view is touched. A string that
     * matches no constant leaves both views as they were, so a recycled row could keep a previous
     * benefit's text and icon.
     */
    public static void setFeature(TextView featureTextView, ImageView iconImageView, String benefit, Context context) {
        if (benefit == null) {
            return;
        }
        if (benefit.equals(BookAStayHotel.AeroGuestBenefits.CheckIn.name())) {
            featureTextView.setText(context.getString(R.string.bookAStay_benefits_checkIn_short));
            iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_mobile_check_in));
        } else if (benefit.equals(BookAStayHotel.AeroGuestBenefits.ChooseRoom.name())) {
            featureTextView.setText(context.getString(R.string.bookAStay_benefits_chooseRoom_short));
            iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_choose_room));
        } else if (benefit.equals(BookAStayHotel.AeroGuestBenefits.MobileKey.name())) {
            featureTextView.setText(context.getString(R.string.bookAStay_benefits_mobileKey_short));
            iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_mobile_key));
        } else if (benefit.equals(BookAStayHotel.AeroGuestBenefits.EarnRewards.name())) {
            featureTextView.setText(context.getString(R.string.bookAStay_benefits_earnRewards_short));
            iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_earn_rewards));
        } else if (benefit.equals(BookAStayHotel.AeroGuestBenefits.EarlyRoom.name())) {
            // EarlyRoom and Experiences use grab_ strings, and AvoidPaperwork uses the long
            // bookAStay variant. The other benefits use the short bookAStay strings.
            featureTextView.setText(context.getString(R.string.grab_chanceToEarlyRoom));
            iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_room_early));
        } else if (benefit.equals(BookAStayHotel.AeroGuestBenefits.Experiences.name())) {
            featureTextView.setText(context.getString(R.string.grab_curatedExperiences));
            iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_experiences));
        } else if (benefit.equals(BookAStayHotel.AeroGuestBenefits.AvoidPaperwork.name())) {
            featureTextView.setText(context.getString(R.string.bookAStay_benefits_avoidPaperwork_long));
            iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_avoid_paperwork));
        }

    }
}
