/*
 * Base for bottom sheet dialogs that forwards support-context and snackbar calls to the hosting
 * activity as a BaseActivityView, as the fragment base does. Any exception is caught and printed,
 * so a failed call does nothing. The forwarding methods are final, so subclasses can only change
 * showError and showSuccess, and both of those end in showSnackbar. onCreateDialog builds the
 * sheet with the app's bottom sheet theme.
 */
package ag.app.android.view.Base;

import ag.app.android.R;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Success;

import android.app.Dialog;
import android.os.Bundle;

import java.util.HashMap;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseSheetFragment extends BottomSheetDialogFragment implements BaseView, View, Success,
        ag.app.android.view.GenericInterfaces.Error {
    @Override
    public final void addAdditionalSupportInformation(String key, String value) {
        try {
            ((BaseActivityView) getActivity()).addAdditionalSupportInformation(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void addAdditionalSupportInformation(HashMap<String, String> data) {
        try {
            ((BaseActivityView) getActivity()).addAdditionalSupportInformation(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setSubSupportFeatureContext(String subFeatureName) {
        try {
            // Both feature-context setters test the activity for null first, so a detached sheet
            // skips the call instead of throwing. The cast still throws, and is caught, if the
            // activity is not a BaseActivityView.
            BaseActivityView baseActivityView = (BaseActivityView) getActivity();
            if (baseActivityView != null) {
                baseActivityView.setSubSupportFeatureContext(subFeatureName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setSupportFeatureContext(String featureName) {
        try {
            BaseActivityView baseActivityView = (BaseActivityView) getActivity();
            if (baseActivityView != null) {
                baseActivityView.setSupportFeatureContext(featureName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMessage) {
        showSnackbar(errorMessage, "ErrorSnackBar");
    }

    @Override
    public void showSuccess(String message) {
        showSnackbar(message, "SuccessSnackBar");
    }

    @Override
    public final void showSnackbar(String text, String type) {
        try {
            ((BaseActivityView) getActivity()).showSnackbar(text, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showSnackbar(String text, int resType, int duration, boolean isSwipeDismissable) {
        try {
            ((BaseActivityView) getActivity()).showSnackbar(text, resType, duration, isSwipeDismissable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached. Dismiss-with-animation makes
        // dismissals play the sheet's hide animation.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme);
        dialog.setDismissWithAnimation(true);
        return dialog;
    }
}
