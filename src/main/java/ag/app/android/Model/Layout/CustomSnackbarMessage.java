/*
 * Holds the display settings for one snackbar: a type string, a plain or a styled message, an
 * image id, background and text colors, and an optional Intent. Each constructor fills a different
 * subset of fields and leaves the rest at Java defaults (null for references, 0 for the ints), so
 * a reader must check which fields were set. The setters let callers fill or change any field
 * after construction.
 */
package ag.app.android.Model.Layout;

import android.content.Intent;
import android.text.SpannableString;

/**
 * Model used to customize SnackbarMessages.
 * e.g. Set a custom message, icon, background color, text color
 */
public class CustomSnackbarMessage {

    private String snackbarType;
    private String message;
    private int imageId;
    private int backgroundColor;
    private int textColor;

    /**
     * Stored and returned by reference, so changes made through getIntent alter this message's
     * Intent. Only the six-argument constructor or setIntent sets it; otherwise it stays null.
     */
    private Intent intent;

    /**
     * Styled variant of the message
     */
    private SpannableString spannableMessage;

    public CustomSnackbarMessage() {

    }

    public CustomSnackbarMessage(final String snackbarType, final String message) {
        this.snackbarType = snackbarType;
        this.message = message;
    }

    /**
     * Leaves snackbarType and intent null; the int values are stored as given, with no range
     * check.
     */
    public CustomSnackbarMessage(final String message, final int imageId, final int backgroundColor, final int textColor) {
        this.message = message;
        this.imageId = imageId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public CustomSnackbarMessage(final String snackbarType, final String message, final int imageId, final int backgroundColor, final int textColor, final Intent intent) {
        this.snackbarType = snackbarType;
        this.message = message;
        this.imageId = imageId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.intent = intent;
    }

    /**
     * Takes the message last and as a SpannableString. It fills spannableMessage and leaves the
     * plain message null, while every other constructor leaves spannableMessage null.
     */
    public CustomSnackbarMessage(final String snackbarType, final int imageId, final int backgroundColor, final int textColor, final SpannableString message) {
        this.snackbarType = snackbarType;
        this.imageId = imageId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.spannableMessage = message;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getImageId() {
        return imageId;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getMessage() {
        return message;
    }

    public String getSnackbarType() {
        return snackbarType;
    }

    public SpannableString getSpannableMessage() {
        return spannableMessage;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSnackbarType(String snackbarType) {
        this.snackbarType = snackbarType;
    }

    public void setSpannableMessage(SpannableString spMessage) {
        this.spannableMessage = spMessage;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
