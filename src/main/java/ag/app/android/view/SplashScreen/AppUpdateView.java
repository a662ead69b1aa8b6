package ag.app.android.view.SplashScreen;

import ag.app.android.mvp.View;

public interface AppUpdateView extends View {
    void showNextView();
}
