/*
 * Only when the app is in focus, builds two-line snackbar text and posts it on the default
 * EventBus as a custom snackbar with the loyalty star icon and colours. The first line is the
 * program name in bold and the second is the localized earned-points string. When the app is out
 * of focus, handleMessage does nothing.
 */
package ag.app.android.Handler.OneSignal;

import ag.app.android.Handler.Handler;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * A handler for when a user earns points in a loyalty program
 */
public final class LoyaltyPointsNotificationHandler implements Handler {

    //<editor-fold desc="Public Fields">
    public final Map<String, Object> dictionary;
    public final boolean isAppInFocus;
    public final Context context;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public LoyaltyPointsNotificationHandler(Map dictionary,
                                            boolean isAppInFocus,
                                            Context context) {

        this.isAppInFocus = isAppInFocus;
        this.context = context;
        this.dictionary = dictionary;
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public final void handleMessage() {
        if (isAppInFocus) {
            // Throws NullPointerException if the payload has no "ProgramName" entry.
            String programName = dictionary.get("ProgramName").toString();
            // For a program named "Gold Club", this gives "Gold Club\n" followed by the
            // earned-points text.
            String message = String.format("%s\n%s", programName, Utils.getString(context,R.string.myRewards_youveEarnedPoints));

            SpannableString spannable = new SpannableString(message);
            // The span covers indices 0 to programName.length(), so only the first line is bold;
            // for "Gold Club" that is characters 0 through 8. With EXCLUSIVE_EXCLUSIVE, text later
            // inserted at either edge does not take the bold style.
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    programName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            EventBus.getDefault().post(new CustomSnackbarMessage("LoyaltySnackBarType",
                                                                 R.drawable.ic_loyalty_notification_star,
                    R.color.AG_Yellow,
                    R.color.AG_PureWhite,
                                                                 spannable));
        }
    }
    //</editor-fold>
}
