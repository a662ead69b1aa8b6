package ag.app.android.view.Grab;

import ag.app.android.view.Base.BaseActivity;

/**
 * The flow to claim a booking into the app (written minimal for the trips list; the grab part
 * completes it).
 */
public class GrabActivity extends BaseActivity {
}
