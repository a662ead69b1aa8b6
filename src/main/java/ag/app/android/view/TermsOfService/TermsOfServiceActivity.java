package ag.app.android.view.TermsOfService;

import ag.app.android.R;
import ag.app.android.aeroguest.databinding.TermsOfServiceActivityBinding;
import ag.app.android.view.Base.BaseActivity;

import android.os.Bundle;
import android.view.View;

/**
 * Asks the guest to accept updated policies (TermsOfServiceFragment). The "ActionCode" extra of
 * the version check picks which policies: 101 terms, 102 privacy policy, else both.
 */
public class TermsOfServiceActivity extends BaseActivity implements TermsOfServiceView {

    public TermsOfServiceActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding keeps no root, so the root is kept here.
        View root = getLayoutInflater().inflate(R.layout.terms_of_service_activity, null);
        binding = TermsOfServiceActivityBinding.bind(root);
        setContentView(root);

        if (savedInstanceState == null) {
            TermsOfServiceFragment fragment = new TermsOfServiceFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("ActionCode", getIntent().getIntExtra("ActionCode", 0));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.terms_of_service_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showFragment(String message, String title) {
        FullTermsFragment fragment = new FullTermsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("CONTENTKEY", message);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.terms_of_service_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void finishFlow() {
        finish();
    }

    /**
     * The policies must be accepted or declined: back only closes a policy's text.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
