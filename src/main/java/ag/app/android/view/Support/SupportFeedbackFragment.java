package ag.app.android.view.Support;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SupportFeedbackFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shown once a support ticket is sent: a check mark and a button that takes the guest back, to the
 * ticket list in the support screen or out of the support sheet.
 */
public class SupportFeedbackFragment extends BaseFragment {

    public SupportFeedbackFragmentLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SupportFeedbackFragmentLayoutBinding.inflate(inflater, container, false);
        binding.button.setButtonText(Utils.getString(getContext(), R.string.support_feedback_button));
        binding.button.setOnClickListener(view -> {
            // The sheet hosts the support screens when there is one, else the support activity.
            SupportRequestView host = getParentFragment() instanceof SupportRequestView
                    ? (SupportRequestView) getParentFragment() : (SupportRequestView) getActivity();
            if (host != null) {
                host.goBack();
            }
        });
        return binding.rootView;
    }
}
