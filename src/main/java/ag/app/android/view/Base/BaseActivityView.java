package ag.app.android.view.Base;

/**
 * What fragments ask of their hosting activity: the support context and snackbars of BaseView,
 * and the views to blur in the screenshot taken when support opens.
 */
public interface BaseActivityView extends BaseView {
    void addViewsToBlur(android.view.View view);

    void emptyListOfViewsToBlur();
}
