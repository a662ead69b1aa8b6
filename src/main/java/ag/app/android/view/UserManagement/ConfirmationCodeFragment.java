package ag.app.android.view.UserManagement;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.SmsConfirmationInput;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Asks for the six-digit code sent by SMS to the "PhoneNumber" argument. A full code goes to the
 * listener; "send a new code" asks for another one.
 */
public class ConfirmationCodeFragment extends BaseFragment implements SmsConfirmationInput.ConfirmSmsCodeListener {

    public interface ConfirmationCodeListener {
        void OnCodeInput(String code);

        void SendNewCode();
    }

    /**
     * The host activity, while a code is being checked, keeps the guest from going back.
     */
    public interface BackButtonListener {
        void setBackButtonEnabled(boolean enabled);
    }

    public ConfirmationCodeListener listener;

    public SmsConfirmationInput smsInput;
    public ProgressBar loader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.confirmation_code_fragment, container, false);
        smsInput = root.findViewById(R.id.sms_confirmation_input);
        loader = root.findViewById(R.id.confirmation_code_loader);
        TextView description = root.findViewById(R.id.confirmation_code_description);
        String phoneNumber = getArguments() != null ? getArguments().getString("PhoneNumber") : null;
        description.setText(Utils.getString(getContext(), R.string.confirmationCode_description, phoneNumber != null ? phoneNumber : ""));
        smsInput.setListener(this);
        if (listener == null) {
            if (getParentFragment() instanceof ConfirmationCodeListener) {
                listener = (ConfirmationCodeListener) getParentFragment();
            } else if (getActivity() instanceof ConfirmationCodeListener) {
                listener = (ConfirmationCodeListener) getActivity();
            }
        }
        root.findViewById(R.id.send_new_code).setOnClickListener(v -> {
            if (listener != null) {
                listener.SendNewCode();
            }
        });
        return root;
    }

    /**
     * Called by the input once six digits are typed.
     */
    public void confirmVerificationCode() {
        if (listener == null) {
            return;
        }
        loader.setVisibility(View.VISIBLE);
        if (getActivity() instanceof BackButtonListener) {
            ((BackButtonListener) getActivity()).setBackButtonEnabled(false);
        }
        if (listener != null) {
            listener.OnCodeInput(smsInput.getConfirmationCode());
        }
    }

    public void hideLoading() {
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the code so that it can be typed again from its first digit.
     */
    public void focusFirstNumber() {
        smsInput.binding.input.setText("");
        smsInput.binding.input.requestFocus();
        smsInput.highlightUnderScore(smsInput.binding.number1Underscore);
    }
}
