package ag.app.android.view.Navigation;

import ag.app.android.R;
import ag.app.android.aeroguest.databinding.BottomMenuBinding;
import ag.app.android.view.Base.BaseActivity;

import android.os.Bundle;
import android.view.View;

/**
 * Home: the navigation bar on top, the selected tab's screen, and the bottom menu of tabs.
 */
public class NavigationDrawerActivity extends BaseActivity {

    public BottomMenuBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding keeps no root, so the root is kept here.
        View root = getLayoutInflater().inflate(R.layout.bottom_menu, null);
        binding = BottomMenuBinding.bind(root);
        setContentView(root);
    }
}
