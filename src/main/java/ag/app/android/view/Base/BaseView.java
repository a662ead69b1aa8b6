/*
 * Support-context and snackbar calls that both fragment bases forward to the activity; a snackbar
 * is requested either by type string or by resource type, duration and swipe flag.
 */
package ag.app.android.view.Base;

import java.util.HashMap;

public interface BaseView {
    void addAdditionalSupportInformation(String key, String value);

    void addAdditionalSupportInformation(HashMap<String, String> data);

    void setSubSupportFeatureContext(String subFeatureName);

    void setSupportFeatureContext(String featureName);

    void showSnackbar(String text, int resType, int duration, boolean isSwipeDismissable);

    void showSnackbar(String text, String type);
}
