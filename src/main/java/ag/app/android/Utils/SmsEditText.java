package ag.app.android.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field that takes a six-digit SMS code; SmsConfirmationInput draws the digits' underscores
 * around it.
 */
public class SmsEditText extends AppCompatEditText {

    /**
     * The input that groups this field with its underscores.
     */
    public interface ConfirmationEditTextListener {
    }

    public ConfirmationEditTextListener listener;

    public SmsEditText(Context context) {
        super(context);
    }

    public SmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ConfirmationEditTextListener listener) {
        this.listener = listener;
    }
}
