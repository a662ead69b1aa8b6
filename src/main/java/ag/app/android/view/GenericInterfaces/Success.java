package ag.app.android.view.GenericInterfaces;

public interface Success {
    void showSuccess(String message);
}
