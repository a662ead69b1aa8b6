package ag.app.android.view.Navigation;

/**
 * What the home screen's tabs ask of it: to switch to another of its screens.
 */
public interface NavigationDrawerView {
    void showFindDestination();

    void showMap();

    void showBookAStay(boolean fromMap);

    void directToBookAgain(String bookingId);
}
