package ag.app.android.Event;

public class HideSupportFragment {
}
