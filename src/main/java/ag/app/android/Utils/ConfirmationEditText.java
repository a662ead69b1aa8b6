/*
 * An edit text whose input connection sends deletes and digit keys to the number field of an
 * AgSMSCodeInput set through setListener. onCreateInputConnection wraps the keyboard's connection,
 * single-character deletes become DEL key events, and sendKeyEvent clears or fills the linked
 * field on key down. Without a listener, events pass through unchanged.
 */
package ag.app.android.Utils;

import ag.app.android.view.Components.AgSMSCodeInput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class ConfirmationEditText extends AppCompatEditText {

    /**
     * When set, this must be an AgSMSCodeInput, because sendKeyEvent casts it to that type.
     */
    public deleteFieldListener mListener;
    public ConfirmationEditText(Context context) {
        super(context);
    }

    public ConfirmationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfirmationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection connection =
                super.onCreateInputConnection(outAttrs);
        return new ConfirmationEditTextInputConnection(connection);
    }

    public interface deleteFieldListener {
    }

    public final class ConfirmationEditTextInputConnection extends InputConnectionWrapper {

        public ConfirmationEditTextInputConnection(InputConnection target) {
            // Passing true makes the wrapper mutable, so its target can be replaced; every call
            // not overridden goes to the wrapped connection.
            super(target, true);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character delete is sent as a DEL key press and release.
            if (beforeLength == 1 && afterLength == 0) {
                // With a listener set, the key-down send returns false, so the && skips the key-up
                // event and the whole delete reports false.
                final boolean result = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                return result;
            }
            // Multi-character and forward deletes go straight to the wrapped connection.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if(event.getKeyCode() == KeyEvent.KEYCODE_DEL){
                    if(mListener != null){
                        // DEL clears the linked field and returns false without forwarding, so the
                        // key down never reaches this view's own text.
                        AgSMSCodeInput input = (AgSMSCodeInput) mListener;
                        ((ConfirmationEditText) input.binding.number).setText("");
                        return false;
                    }
                }
                if (event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9){
                    if(mListener != null){
                        AgSMSCodeInput input = (AgSMSCodeInput) mListener;
                        // KEYCODE_0 is 7 and the digit codes run in order, so subtracting 7 gives
                        // the digit: KEYCODE_5 (12) becomes "5".
                        String result = String.valueOf(event.getKeyCode() - 7);
                        ((ConfirmationEditText) input.binding.number).setText(result);
                        return false;
                    }
                }
            }
            // Key-up events, all other keys, and any key when no listener is set pass to the
            // wrapped connection.
            return super.sendKeyEvent(event);
        }
    }

    public void setListener(deleteFieldListener mListener) {
        this.mListener = mListener;
    }
}
