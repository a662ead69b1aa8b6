/*
 * Hosts the add-card flow in a bottom sheet dialog that fills almost the full screen height and
 * closes itself when swiped hidden. onCreateDialog builds the sheet and leaves sizing to its show
 * listener. onCreateView measures the screen into displayMetrics and sizes the root view.
 * onViewCreated places an AddCardContentFragment in the sheet's frame layout and hands it the
 * caller's argument strings and the shared listener. The listener field must be set before the
 * view is created, because it is copied into the content fragment at that point.
 */
package ag.app.android.view.Payment.AddCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.AddCardSheetFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class AddCardSheetFragment extends BaseSheetFragment {

    /**
     * Set in onCreateView; its addCardSheetFrameLayout is the container that receives the content
     * fragment.
     */
    public AddCardSheetFragmentLayoutBinding binding;

    /**
     * Filled with the screen size in onCreateView and read again by the dialog's show listener.
     * Both the root view height and the peek height are heightPixels minus 50 pixels, so a
     * 2000-pixel-high screen gives 1950.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * Listener which provides the results of add card action.
     */
    public AddCardContentFragment.AddCardResultListener listener;

    /**
     * Creates the bottom sheet dialog, which dismisses itself when hidden.
     *
     * @param savedInstanceState current activity saved state
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The back-press override always falls through to the dialog's default handling.
        Dialog dialogBtn = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme) {
            @Override
            public void onBackPressed() {
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.add_card_sheet_frame_layout);
                super.onBackPressed();
            }
        };
        // Sizing runs at show time because displayMetrics is only filled once onCreateView has
        // run. Starting collapsed at the near-full peek height makes the sheet open almost fully.
        dialogBtn.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(displayMetrics.heightPixels - 50);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        // Dismissing on STATE_HIDDEN removes the fragment once the user drags the
                        // sheet away; every other state is left alone.
                        case BottomSheetBehavior.STATE_HIDDEN:
                            dismiss();
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED:
                        case BottomSheetBehavior.STATE_COLLAPSED:
                        case BottomSheetBehavior.STATE_DRAGGING:
                        case BottomSheetBehavior.STATE_SETTLING:
                        case BottomSheetBehavior.STATE_HALF_EXPANDED:
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        });

        return dialogBtn;
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater layout instant inflater
     * @param container current layout container
     * @param savedInstanceState current bundle saved state
     *
     * @return returns the view as constraint layout
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the dialog attaches the returned root itself.
        binding = AddCardSheetFragmentLayoutBinding.inflate(inflater, container, false);
        AeroGuestApplication application = (AeroGuestApplication) requireActivity().getApplication();
        // Throws a NullPointerException straight away if the application's component has not been
        // set up.
        Objects.requireNonNull(application.component);

        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // An explicit height of screen height minus 50 matches the peek height set at show time,
        // so the collapsed sheet shows all of the content.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels - 50));

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Fragment fragment = getChildFragmentManager().findFragmentById(binding.addCardSheetFrameLayout.getId());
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
        AddCardContentFragment fragment = new AddCardContentFragment();
        Bundle bundle = new Bundle();
        // Each of the four keys is copied under the same name; if there is no arguments bundle,
        // every value passed on is null.
        bundle.putString("TitleTextKey", getArguments() != null ? getArguments().getString("TitleTextKey") : null);
        bundle.putString("HotelColorKey", getArguments() != null ? getArguments().getString("HotelColorKey") : null);
        bundle.putString("AddCardContextKey", getArguments() != null ? getArguments().getString("AddCardContextKey") : null);
        bundle.putString("BillIdExtra", getArguments() != null ? getArguments().getString("BillIdExtra") : null);
        fragment.setArguments(bundle);
        fragment.listener = this.listener;

        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment existing = fragmentManager.findFragmentById(R.id.add_card_sheet_frame_layout);
        // After recreation the child manager restores the earlier content fragment, so only the
        // listener is re-attached instead of stacking a second copy. The fragment built above is
        // then discarded.
        if (existing instanceof AddCardContentFragment) {
            ((AddCardContentFragment) existing).listener = this.listener;
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.add_card_sheet_frame_layout, fragment);
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, at the cost of the transaction possibly not being restored.
            fragmentTransaction.addToBackStack(null).commitAllowingStateLoss();
        }

        Dialog dialogBtn = getDialog();
        assert dialogBtn != null;
        Window window = dialogBtn.getWindow();
        assert window != null;
        // getDialog returns the dialog built in onCreateDialog, so the window animation style
        // applies to the sheet shown to the user.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

}
