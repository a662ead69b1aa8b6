package ag.app.android.view.Payment.AddCard.SubComponents.CardBackFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.FragmentCardBackBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Payment.AddCard.AddCardView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Back face of the card. It tells the parent AddCardView once its view exists.
 */
public class CardBackFragment extends BaseFragment {

    public FragmentCardBackBinding binding;

    /**
     * Inflates the card back layout.
     *
     * @param inflater layout instant inflater
     * @param container current layout container
     * @param savedInstanceState current bundle saved state
     *
     * @return returns the root view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCardBackBinding.inflate(inflater, container, false);
        AeroGuestApplication application = (AeroGuestApplication) requireActivity().getApplication();
        FontProvider provider = application.component.fontProvider.get();
        // The CVV label always starts fully opaque.
        binding.tvCvv.setAlpha(1.0f);
        return binding.getRoot();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     *
     * @param view current view
     * @param savedInstanceState current bundle saved state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the parent fragment is null or is not an AddCardView, the cast fails. The exception
        // is only printed, and the render notice is skipped.
        try {
            ((AddCardView) getParentFragment()).backFragmentRendered();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
