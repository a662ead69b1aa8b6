package ag.app.android.view.GenericInterfaces;

public interface Error {
    void showError(String message);
}
