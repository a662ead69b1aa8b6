package ag.app.android.view.GenericInterfaces;

public interface Loading {
    void showLoading();

    void hideLoading();
}
