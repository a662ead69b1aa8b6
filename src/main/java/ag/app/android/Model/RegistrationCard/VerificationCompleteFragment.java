/*
 * Shows the screen confirming that a verification finished, and hands control back to whatever
 * hosts it when its button is pressed. newInstance puts a scan flag and a hotel color into the
 * arguments. onCreateView inflates and binds the layout, injects the font provider, applies fonts,
 * then colors and wires the button. Injection must come before setFonts, which reads fontProvider.
 * On click, a RegistrationCardFragment parent is reset and unwound, and an
 * InteractPassportActivity host is finished; one click can do both.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.VerificationCompleteLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;
import ag.app.android.view.interact.InteractPassportActivity;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public class VerificationCompleteFragment extends BaseFragment {

    /**
     * Arguments key for the boolean given to newInstance; closeFragment reads it back and passes
     * it to the parent's setupFragment.
     */
    public static String FromScanKey = "FromScan";

    /**
     * Arguments key for the color int that setupView applies to the button.
     */
    public static String HotelColorKey = "HotelColor";
    @Inject
    public FontProvider fontProvider;
    public VerificationCompleteLayoutBinding binding;

    /**
     * Both values go into the arguments Bundle rather than fields, so Android can restore them
     * when it recreates the fragment.
     */
    public static VerificationCompleteFragment newInstance(boolean fromSan, int hotelColor) {
        VerificationCompleteFragment fragment = new VerificationCompleteFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(FromScanKey, fromSan);
        arguments.putInt(HotelColorKey, hotelColor);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.verification_complete_layout, container, false);
        // The binding is kept in a field so setFonts and setupView can reach the layout's views
        // after onCreateView returns.
        binding = VerificationCompleteLayoutBinding.bind(inflate);
        injectDependencies();
        setFonts();
        setupView();
        return binding.getRoot();
    }

    private void setupView() {
        // Reads the color that newInstance stored under HotelColorKey.
        binding.button.setColor(getArguments().getInt(HotelColorKey));
        binding.button.setOnClickListener((l) -> closeFragment());

        binding.lottieDoneView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * The two checks are independent, so a parent fragment and a host activity can both be handled
     * on one click. For a RegistrationCardFragment parent, the flag falls back to false when there
     * are no arguments. popBackStack with the first entry's id and flags 0 removes every entry
     * above that first one but keeps it, so the child stack must hold at least one entry.
     */
    private void closeFragment() {
        Activity activity = getActivity();
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RegistrationCardFragment) {
            ((RegistrationCardFragment) parentFragment).setupFragment(
                    getArguments() != null && getArguments().getBoolean(
                            FromScanKey));
            parentFragment.getChildFragmentManager().popBackStack(
                    parentFragment.getChildFragmentManager().getBackStackEntryAt(
                            0).getId(), 0);
        }
        if (activity instanceof InteractPassportActivity) {
            activity.finish();
        }

    }

    /**
     * Must run after injectDependencies, since fontProvider stays null until then.
     */
    private void setFonts() {
        fontProvider.setPoppinsBold(binding.completeText);
    }

    /**
     * Takes the FontProvider from the application component and assigns it through the injector's
     * static method. This needs the fragment to be attached and its application to be an
     * AeroGuestApplication.
     */
    private void injectDependencies() {
        VerificationCompleteFragment_MembersInjector.injectFontProvider(this,
                ((AeroGuestApplication) getActivity().getApplication()).component.fontProvider.get());
    }
}
