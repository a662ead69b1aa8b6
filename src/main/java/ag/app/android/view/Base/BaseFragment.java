/*
 * Base fragment that implements the view, support-context, snackbar and error/success interfaces
 * by forwarding each call to the hosting activity cast to BaseActivityView. Every forwarding call
 * sits in a try block, so a missing activity, or one that is not a BaseActivityView, only prints a
 * stack trace and the call does nothing. showError and showSuccess both go through showSnackbar
 * and differ only in the type string they pass.
 */
package ag.app.android.view.Base;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Success;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class BaseFragment extends Fragment implements BaseView, View, Success,
        ag.app.android.view.GenericInterfaces.Error {
    /**
     * The view goes into the activity's blur list; the fragment itself keeps no state for it.
     */
    public void addViewsToBlur(android.view.View context) {
        try {
            ((BaseActivityView)getActivity()).addViewsToBlur(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void emptyListOfViewsToBlur() {
        try {
            ((BaseActivityView)getActivity()).emptyListOfViewsToBlur();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addAdditionalSupportInformation(String key, String value) {
        try {
            ((BaseActivityView)getActivity()).addAdditionalSupportInformation(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addAdditionalSupportInformation(HashMap<String, String> data) {
        try {
            ((BaseActivityView)getActivity()).addAdditionalSupportInformation(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSubSupportFeatureContext(String subFeatureName) {
        try {
            ((BaseActivityView)getActivity()).setSubSupportFeatureContext(subFeatureName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSupportFeatureContext(String featureName) {
        try {
            ((BaseActivityView)getActivity()).setSupportFeatureContext(featureName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The type string is passed unchanged to the activity, which receives "ErrorSnackBar" here
        // and "SuccessSnackBar" from showSuccess.
        showSnackbar(errorMessage, "ErrorSnackBar");
    }

    @Override
    public void showSuccess(String errorMessage) {
        showSnackbar(errorMessage, "SuccessSnackBar");
    }

    @Override
    public void showSnackbar(String text, String type) {
        try {
            ((BaseActivityView)getActivity()).showSnackbar(text, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSnackbar(String text, int resType, int duration, boolean isSwipeDismissable) {
        try {
            ((BaseActivityView)getActivity()).showSnackbar(text, resType, duration, isSwipeDismissable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
