package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.view.Base.BaseActivity;

/**
 * The check-in flow's screen. BaseActivity tells it apart from other screens: a snackbar tap
 * here dismisses the bar instead of opening the bar's intent.
 */
public class CheckInActivity extends BaseActivity {
}
