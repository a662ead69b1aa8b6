/*
 * Static helpers shared across screens: Base64 conversion between image files, bitmaps and
 * strings, dp and pixel math, resource lookups, keyboard show and hide, location and country
 * lookup, and a screenshot renderer. Most methods that take a Context return a neutral value such
 * as null, an empty string or 0 when it is null, instead of throwing. A profile picture is read
 * with imageFileToBase64 and previewed through base64DecodeBitmap. Error messages reach the UI
 * indirectly: showErrorSnackbar posts an event on the default EventBus for a subscriber to show.
 * hideKeyboard(Activity) and showKeyboard post delayed work to a Handler, so they need a Looper on
 * the calling thread.
 */
package ag.app.android.Utils;

import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.Model.Login.Sessions;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Support.SupportRequestSheetFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class Utils {

    /**
     * Upper bound in pixels for each side of the result of scaleDown.
     */
    private static final int MAX_IMAGE_SIZE = 750;

    /**
     * Convert a base 64 string into android bitmap image
     * @param base64String the string to convert
     * @return a bitmap object if the base 64 string data is a valid image
     */
    public static Bitmap base64DecodeBitmap(String base64String) {
        byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
        // BitmapFactory returns null rather than throwing when the bytes are not a supported
        // image, so callers must handle a null bitmap.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Converts a bitmap image to a Base 64 string
     * @param image the image to convert
     * @return a base 64 string
     */
    public static String base64EncodeBitmap(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // NO_WRAP gives a single line, unlike imageFileToBase64, which encodes with DEFAULT and
        // inserts line breaks.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    public static int convertPxToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Applies the dp-to-pixel formula to its argument: at density 2.0 an input of 10 gives 20,
        // rounded to the nearest int.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, metrics);
        return Math.round(dp);
    }

    /**
     * Parses a star rating from a string.
     *
     * @param orderID the string holding the rating
     * @return the parsed integer, or -1 if the string is blank or not an integer.
     */
    public static int fetchStarRatingInteger(String orderID) {
        // The regex allows one leading minus sign, so "-3" parses to -3, while "4.5" or " 4"
        // returns -1.
        if (TextUtils.isBlank(orderID) || !orderID.matches("-?\\d+")) {
            return -1;
        } else {
            return Integer.parseInt(orderID);
        }
    }

    /**
     * Finds the position of a view relative to a parent. View should be a child of parent.
     * The point will be relative to the parent.
     */
    public static int findYPositionInView(View parent, View view, int yPosition) {
        try {
            // An identity match ends the recursion; the accumulated offset is then the view's top
            // relative to the starting parent.
            if (parent == view)
                return yPosition;

            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                View child;
                int childYPosition;

                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    child = viewGroup.getChildAt(i);
                    // getY includes translationY. Example: a child at 100 that holds the target at
                    // 30 yields yPosition + 130.
                    childYPosition = yPosition + (int) child.getY();
                    childYPosition = findYPositionInView(child, view, childYPosition);

                    // -1 means the target is not in this subtree, so the first match in child
                    // order wins.
                    if (childYPosition != -1)
                        return childYPosition;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static String getAppVersion(Context context) {
        String versionName;

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Reached when the package lookup fails; callers get the literal "UNKNOWN" instead of
            // null.
            versionName = "UNKNOWN";
        }

        return versionName;
    }

    public static Spannable getColoredString(CharSequence string, int colour) {
        Spannable spannable = new SpannableString(string);
        // The span covers the whole text, and EXCLUSIVE_EXCLUSIVE keeps later text inserted at
        // either edge uncoloured.
        spannable.setSpan(new ForegroundColorSpan(colour), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /** Gets user's current location. **/
    @SuppressLint("MissingPermission")
    public static Location getCurrentUserLocation(Context context) {
        if (context == null) return null;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location lastKnownGpsLocation = null;
        Location lastKnownNetLocation = null;

        // The cached GPS fix is preferred; the network provider is asked only when GPS is off or
        // has no cached fix.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            lastKnownGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && lastKnownGpsLocation == null) {
            lastKnownNetLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        // The result is null when neither provider is enabled or neither has a cached fix.
        if (lastKnownNetLocation == null)
            return lastKnownGpsLocation;

        return lastKnownNetLocation;
    }

    public static String getDefaultCountryCode(Context context) {
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode = telephonyManager.getNetworkCountryIso();

            // An empty network ISO falls back to the country of the device's default locale.
            if (countryCode.equals(""))
                countryCode = Locale.getDefault().getCountry();

            return countryCode;
        } catch (Exception e) {
            // Any exception, such as a missing telephony service, yields "DK".
            return "DK";
        }
    }

    public static Drawable getDrawable(Context context, int drawable) {
        return (context != null) ? ContextCompat.getDrawable(context, drawable) : null;
    }

    public static Typeface getFont(Context context, int font){
        Typeface typeface = null;

        if (context != null) {
            try {
                typeface = ResourcesCompat.getFont(context, font);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        return typeface;
    }

    public static String getString(Context context, int res) {
        return (context != null) ? context.getString(res) : "";
    }

    public static String getString(Context context, int res, Object ... formatArgs) {
        return (context != null) ? context.getString(res, formatArgs) : "";
    }

    public static String getToken(List<Sessions> sessions){
        if (sessions == null || sessions.isEmpty()){
            return null;
        }

        // The last session in the list is taken as the current one, and its token is returned.
        return sessions.get(sessions.size() - 1).getToken();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        //Find focused view
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View that is not attached stands in, so the steps below
        // always have a non-null view.
        if (view == null)
            view = new View(activity);

        view.clearFocus();
        final View viewToClear = view;

        // Hiding runs 150 ms later on a Handler bound to the calling thread's Looper; the lambda
        // uses the final copy of the view.
        new Handler().postDelayed(() -> inputManager.hideSoftInputFromWindow(viewToClear.getWindowToken(), 0), 150);
    }

    /**
     * The soft keyboard counts as open when it hides more than 15% of the window's height.
     */
    public static boolean isKeyboardOpen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Rect visible = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: with a root height of 2000 and a visible frame of 1200, the hidden 800 exceeds
        // 300, so the keyboard counts as open.
        return root.getHeight() - visible.height() > root.getHeight() * 0.15;
    }

    public static void hideKeyboard(Context context, View v) {
        if (context != null && v != null) {
            InputMethodManager ims = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            View view = v;
            view.clearFocus();
            // Unlike hideKeyboard(Activity), this hides right away, using the window token of the
            // given view.
            ims.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean countryHasStatesAccordingToApexx(String countryCode) {
        if(countryCode == null) return false;
        // The match is exact and case-sensitive, so "us" or any other code returns false.
        return countryCode.equals("US") || countryCode.equals("CA");
    }

    public static int getColor(Context context, int color) {
        return (context != null) ? ContextCompat.getColor(context, color) : 0;
    }

    /**
     * A float held in a dimen resource (format="float"), such as an aspect ratio.
     */
    public static float getNumber(Context context, int number) {
        return (context != null) ? context.getResources().getFloat(number) : 0;
    }

    public static int getScreenWidth(Context context) {
        return (context != null) ? context.getResources().getDisplayMetrics().widthPixels : 0;
    }

    /**
     * Returns a string of a quantity
     * @param context     The current context
     * @param text        The plurals resource id
     * @param numberToSet Integer to be formatted
     * @return An formatted string
     */
    public static String getQuantityString(Context context, int text, int numberToSet) {
        // numberToSet both picks the plural form and fills the format argument, so a string such
        // as "%d items" shows the number.
        return context != null ? context.getResources().getQuantityString(text, numberToSet, numberToSet) : "";
    }

    /**
     * Convert density-independent pixel (Dp) to Pixel (Px)
     * @param dp the Dp to be converted
     * @param context context of the Activity
     * @return converted Px
     */
    public static int convertDpToPixel(float dp, Context context) {
        if (context == null) return 0;
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This truncates where convertPxToDp rounds: 1.5 dp at density 1.5 is 2.25, which gives 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static <T> boolean isCollectionEmpty(List<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**Creates a screenshot of the activity*/
    public static Bitmap screenShot(BaseActivity activity, List<View> viewsToHide) {
        View linearLayout = null;

        if (!activity.getSupportFragmentManager().getFragments().isEmpty()) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A child fragment tagged "SheetTag" is searched for directly under each top-level
                // fragment, and one level further down below.
                Fragment fragmentByTag = fragment.getChildFragmentManager().findFragmentByTag("SheetTag");

                if (fragmentByTag != null) {
                    linearLayout = fragmentByTag.getView();
                    break;
                }

                for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                    Fragment ff = f.getChildFragmentManager().findFragmentByTag("SheetTag");

                    if (ff != null) {
                        linearLayout = ff.getView();
                        // This break leaves only the nested loop, and the outer loop goes on, so a
                        // match in a later top-level fragment replaces this one.
                        break;
                    }
                }

                // A bottom sheet other than SupportRequestSheetFragment is captured itself, and
                // the search stops.
                if (fragment instanceof BottomSheetDialogFragment
                        && !(fragment instanceof SupportRequestSheetFragment)) {
                    linearLayout = fragment.getView();
                    break;
                }
            }
        }

        if (linearLayout == null) {
            // With no sheet found, the whole window's root view is captured.
            linearLayout = activity.getWindow().getDecorView().getRootView();
        }

        if (linearLayout == null) return null;

        // Sized from the measured dimensions; createBitmap throws IllegalArgumentException when
        // either of them is 0.
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // copy is the canvas target that gets returned; the blank bitmap is drawn onto it below.
        Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        // Re-measures at the current size and lays the view out at its own position, so draw
        // renders the full view.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(linearLayout.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(linearLayout.getHeight(), View.MeasureSpec.EXACTLY));
        linearLayout.layout((int) linearLayout.getX(), (int) linearLayout.getY(), (int) linearLayout.getX() + linearLayout.getMeasuredWidth(), (int) linearLayout.getY() + linearLayout.getMeasuredHeight());

        Canvas canvas = new Canvas(copy);
        Drawable bgDrawable = linearLayout.getBackground();

        if (bgDrawable != null) {
            // The background is drawn first, so the view's content ends up on top of it.
            bgDrawable.draw(canvas);
        }

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        linearLayout.draw(canvas);

        // Each view to hide is covered with a solid red rectangle in window coordinates, which
        // match the canvas only when the captured view starts at the window origin, as the root
        // view does.
        for (View v : viewsToHide) {
            int[] locations = new int[2];
            v.getLocationInWindow(locations);
            canvas.drawRect(new Rect(locations[0], locations[1], locations[0] + v.getWidth(), locations[1] + v.getHeight()), paint);
        }

        return copy;
    }

    public static void showErrorSnackbar(Context context, String snackMessage) {
        CustomSnackbarMessage customSnackbarMessage = new CustomSnackbarMessage();
        customSnackbarMessage.setSnackbarType("ErrorSnackBar");

        String message = snackMessage;
        // A message without a placeholder gets one appended: "Payment failed" becomes "Payment
        // failed. %s", with the placeholder at index 16.
        if (!message.contains("%s")) {
            message = message.concat(". %s");
        }

        String contactSupport = Utils.getString(context, R.string.common_generalErrorContactSupport).concat(".");

        int placeholderIndex = message.indexOf("%s");
        // Only the first "%s" is replaced, by the localized contact-support text plus a period.
        SpannableString spannableString = new SpannableString(message.substring(0, placeholderIndex) + contactSupport + message.substring(placeholderIndex + 2));
        // The underline starts where the placeholder was and covers exactly the inserted support
        // text.
        spannableString.setSpan(new UnderlineSpan(), placeholderIndex, placeholderIndex + contactSupport.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        customSnackbarMessage.setSpannableMessage(spannableString);
        // Nothing is shown here; a subscriber of the default EventBus must receive the message and
        // display it.
        EventBus.getDefault().post(customSnackbarMessage);
    }

    public static void showKeyboard(EditText field, Context context) {
        if (context == null) return;

        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        field.requestFocus();
        field.setFocusableInTouchMode(true);

        // The soft keyboard is asked for 350 ms after the focus request, on the calling thread's
        // Looper.
        new Handler().postDelayed(() -> inputManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT), 350);
    }
    /**
     * Scales the bitmap so that neither side exceeds MAX_IMAGE_SIZE, keeping the aspect ratio.
     */
    public static Bitmap scaleDown(Bitmap image, boolean filterEdges) {

        float maxImageSize = MAX_IMAGE_SIZE;
        // The smaller ratio binds the longer side: 1500x1000 gives min(0.5, 0.75) = 0.5, which
        // yields 750x500.
        float ratio = Math.min(
                maxImageSize / image.getWidth(),
                maxImageSize / image.getHeight());
        int width = Math.round(ratio * image.getWidth());
        int height = Math.round(ratio * image.getHeight());

        // filterEdges turns on bilinear filtering, which smooths the result at some cost.
        return Bitmap.createScaledBitmap(image, width, height, filterEdges);
    }


    /**
     * Converts and image file to a base64 string.
     * @return a base 64 string, or null if the file is not found
     */
    public static String imageFileToBase64(File imageFile) {
        String base64encodedStringImage = null;
        try {
            InputStream inputStream = new FileInputStream(imageFile);
            // The file is copied in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                // After a read error the bytes read so far are still encoded, so the result can be
                // a truncated image.
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // DEFAULT inserts a line break every 76 characters, so the text is multi-line, unlike
            // base64EncodeBitmap.
            base64encodedStringImage = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
            Log.i("imagetest", base64encodedStringImage);
        } catch (FileNotFoundException e1) {
            // Missing file: return null
        }
        return base64encodedStringImage;
    }

    /**
     * Creates a string with both a message and a user phone number.
     * @param message a message to append to the log line
     * @param user the user object, which phone number should be appended
     * @return a string with the message and the user's phone number
     */
    public static String logWithPhoneNumber(String message, User user) {
        // user must not be null; a null phone number is written as the text "null".
        return message + " for user with phone number: " + user.getPhoneNumber();
    }
}
