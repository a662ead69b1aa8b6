/*
 * Shows a door-key screen that sends one unlock request and reports the outcome through a lock
 * image, header and description texts, a status bar and a single action button. Its arguments
 * supply the request under "REQUEST_KEY", a display flag under "Boolkey", a door label under
 * "LABEL_KEY" and a booking id under "BookingId". When the flag is set, the screen runs as a
 * full-height bottom sheet with its own nav bar; otherwise it relabels its parent's nav bar.
 * Pressing the button runs startUnlock, whose progress animation sends the network call as it
 * starts, and the reply comes back through the presenter's view to onDoorUnlocked or
 * onDoorUnlockFailed. Session events go out through the presenter when the screen is created and
 * after a confirmed unlock.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.RateApp.RateAppController;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Key.Hotek.HotekKeyUnlockRequest;
import ag.app.android.Model.Key.Hotek.HotekKeyUnlockResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotekKeyFragmentBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

public class HotekKeyFragment extends BaseSheetFragment implements HotekKeyView {

    /**
     * onCreateView assigns all four of these fields by hand from the application component, so
     * they stay null until it runs.
     */
    @Inject public FontProvider fontProvider;
    @Inject public HotekKeyPresenter presenter;
    @Inject public RateAppController rateAppController;
    @Inject public HotelDb hotelDb;

    /**
     * Mirrors the "Boolkey" argument; true means the fragment runs as its own bottom sheet and
     * calls back to the activity in onDestroy.
     */
    public boolean show = false;
    /**
     * Counts unlock tries: startUnlock raises it before each request, nothing lowers it, and
     * onDoorUnlockFailed shows the support note once it reaches 3.
     */
    public int attempts = 0;

    /**
     * Read from the "REQUEST_KEY" argument; when it is null the screen switches to the
     * key-not-available state and the creation session post is skipped.
     */
    public HotekKeyUnlockRequest request;
    public HotekKeyFragmentBinding binding;

    /**
     * Last state applied by switchImage, used to skip repeated switches; null until the first
     * switch.
     */
    public ImageStates currentState;
    /**
     * Both animations are loaded in onCreateView and used only by the default branch of
     * switchImage.
     */
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    /**
     * Hides the button with a slide-down and hides the nav bar's left icon for the duration of the
     * request, then runs the status bar from 0 to 100 over 300 ms; the request itself is sent by
     * animListener when this animation starts.
     */
    public void startUnlock() {
        // Counted before the request is sent, so the first failure sees attempts equal to 1 and
        // the third sees 3.
        attempts++;
        binding.agButton.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down));
        binding.agButton.setVisibility(View.GONE);
        binding.sheetNavBar.hideLeftActionIcon();
        // Resets to the neutral drawable, because an earlier reply left the success or error
        // drawable on the bar.
        binding.statusBar.setProgressDrawable(Utils.getDrawable(getContext(), R.drawable.custom_progress_bar));
        binding.statusBar.setProgress(0);
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.statusBar, "progress", 100)
                .setDuration(300);
        animator.addListener(animListener);
        animator.start();
    }

    /**
     * Sends the unlock request as soon as the progress animation starts, so the 300 ms bar runs
     * alongside the network call instead of before it; the other three callbacks do nothing.
     */
    public Animator.AnimatorListener animListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // The reply is routed back through the presenter's view, so it reaches the screen only
            // while the presenter still has a view attached.
            HotekKeyPresenter presenter = HotekKeyFragment.this.presenter;
            // enqueue runs the call asynchronously, so the callbacks below can fire after the
            // screen has gone away, which is why each one checks isViewAttached.
            presenter.keychainApi.openHotekDoor(request).enqueue(new ApiCallback<HotekKeyUnlockResponse>() {
                @Override
                public void onSuccess(HotekKeyUnlockResponse response) {
                    if (presenter.isViewAttached()) {
                        // A reply that arrives but reports no success gets the same failure screen
                        // as a server or network error.
                        if (response.isSuccess())
                            presenter.getView().onDoorUnlocked();
                        else
                            presenter.getView().onDoorUnlockFailed();
                    }
                }

                @Override
                public void onCustomServerError(ServerErrorResponse response) {
                    // Server errors are logged with their description before the failure screen;
                    // plain errors in onError are not logged.
                    presenter.logger.logE(response.getDescription());
                    if (presenter.isViewAttached())
                        presenter.getView().onDoorUnlockFailed();
                }

                @Override
                public void onError(ApiError error) {
                    if (presenter.isViewAttached())
                        presenter.getView().onDoorUnlockFailed();
                }
            });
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
    };

    /**
     * With "Boolkey" set, builds a bottom sheet dialog that opens fully expanded; otherwise the
     * base class builds the dialog.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.show = getArguments().getBoolean("Boolkey");

        // If show is true, this fragment is displayed as a bottom sheet dialog.
        if(show)
        {
            BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), getTheme());
            // The sheet container can only be looked up once the dialog is shown, so the behavior
            // is configured in this listener.
            dialog.setOnShowListener(dialogInterface -> {
                BottomSheetDialog dialogue = (BottomSheetDialog) dialogInterface;
                FrameLayout sheet = dialogue.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                // With collapsed skipped, a downward drag from expanded does not rest at the
                // collapsed height, and SheetStateCallback dismisses on the hidden and
                // half-expanded states.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.addBottomSheetCallback(new SheetStateCallback(HotekKeyFragment.this));
                // Animates the next layout change inside the sheet, such as the state switches
                // made after an unlock reply.
                TransitionManager.beginDelayedTransition(sheet);
            });

            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        binding = HotekKeyFragmentBinding.inflate(inflater, container, false);

        // Inject dependencies from the application component
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        component.preferences();
        rateAppController = component.rateAppController();
        HotekKeyPresenter presenter = new HotekKeyPresenter();
        presenter.keychainApi = component.providesKeychainApiProvider.get();
        presenter.preferences = component.preferences();
        presenter.logger = component.providesLoggerProvider.get();
        Context context = component.providesContextProvider.get();
        KeyDb keyDb = component.keyDbProvider.get();
        this.presenter = presenter;
        hotelDb = component.hotelDbProvider.get();

        // Attaching here is what lets animListener's reply reach onDoorUnlocked or
        // onDoorUnlockFailed through getView.
        this.presenter.attachView(this);

        if(getArguments() != null)
            this.request = (HotekKeyUnlockRequest)getArguments().getSerializable("REQUEST_KEY");

        // Read here as well as in onCreateDialog, so the flag is current before the layout choices
        // below.
        this.show = getArguments().getBoolean("Boolkey");

        if(show)
        {
            View sheet = binding.getRoot();

            // In sheet mode the root is given the full display height, so the expanded sheet fills
            // the screen; for example, a 2400-pixel-tall display gives a 2400-pixel-tall root.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity)requireContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;

            sheet.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        // Each value is recorded through addAdditionalSupportInformation; a null request throws on
        // the first getter, and the catch skips the remaining entries without stopping
        // onCreateView.
        try {
            addAdditionalSupportInformation("GuestId", request.getGuestId());
            addAdditionalSupportInformation("HotelId", request.getHotelId());
            addAdditionalSupportInformation("UserId", request.getUserId());
            addAdditionalSupportInformation("DoorId", request.getDoorId());
            addAdditionalSupportInformation("BookingId", getArguments() != null ? getArguments().getString("BookingId") : null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.agButton.setColor(Utils.getColor(getContext(), R.color.AG_Black));
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);

        // Offline state only changes texts and images; onCreateView still continues. The support
        // click listener set here is kept while offline.
        if(!NetworkUtils.isConnected(getContext()))
        {
            switchImage(ImageStates.NoWifi);

            binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.common_noInternet));
            binding.statusBar.setVisibility(View.GONE);
            binding.keyDescriptiveText.setText(Utils.getString(getContext(), R.string.key_turnOnWifiDescription));
            binding.keyDescriptiveText.setVisibility(View.VISIBLE);
            this.binding.agButton.setButtonText(Utils.getString(getContext(), R.string.hotelUniverse_contact));
            this.binding.agButton.setButtonBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_black_border));
            binding.agButton.setButtonTextColor(Utils.getColor(getContext(), R.color.AG_Black));
            // The offline button opens the support sheet in this fragment's child fragment manager
            // instead of starting an unlock.
            binding.agButton.setOnClickListener(view -> CustomerSupportFragment.createAndShowSupportSheet(getChildFragmentManager()));
        }

        if(show)
        {
            if (request == null) {
                showKeyNotAvailable();
            }

            binding.sheetNavBar.setVisibility(View.VISIBLE);
            // The close icon dismisses with state loss allowed, so closing still works after the
            // activity has saved its state.
            binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.close, view -> this.dismissAllowingStateLoss());

            // The title falls back to "Door" when no "LABEL_KEY" argument is given.
            if (getArguments() != null)
                binding.sheetNavBar.setActivityTitleBody(getArguments().getString("LABEL_KEY", "Door"));

        }
        else
        {
            try {
                // In embedded mode the parent is expected to be a ChooseKeySheetView; if the cast
                // throws, the catch leaves the parent's nav bar unchanged, and the null-request
                // check below still runs.
                ChooseKeySheetView parentSheet = (ChooseKeySheetView)getParentFragment();
                if(parentSheet != null && getArguments() != null)
                {
                    parentSheet.setNavbar(getArguments().getString("LABEL_KEY", "Door"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (request == null) {
                showKeyNotAvailable();
            }
        }

        // When online, the button starts an unlock; the offline support action is left in place.
        if(NetworkUtils.isConnected(getContext()))
            binding.agButton.setOnClickListener(v -> startUnlock());

        // Send a session start to the keychain service
        if(request != null)
        {
            // The presenter drops this post without a call when the booking id or hotel id is
            // null.
            presenter.postDoorUnlockSession(
                    "CreatedDoorUnlockSession",
                    getArguments() != null ? getArguments().getString("BookingId") : null,
                    request.getHotelId());
        }

        fontProvider.setPoppinsBold(binding.keyHeaderText);
        fontProvider.setPoppinsBold(binding.keyDescriptiveText);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) { }

    /**
     * Shown when there is no request: error image, no status bar and a hidden button, so no unlock
     * can be started from this screen.
     */
    public void showKeyNotAvailable() {
        switchImage(ImageStates.Error);

        binding.statusBar.setVisibility(View.GONE);
        binding.agButton.setVisibility(View.GONE);
        binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.key_notAvailable));
        binding.keyDescriptiveText.setText(Utils.getString(getContext(), R.string.key_somethingWrong));
        binding.keyDescriptiveText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDoorUnlocked() {
        // The reply can arrive after the fragment is detached, and without a context every
        // resource lookup below would fail.
        if(getContext() == null)
            return;

        // When the door has been confirmed open, let's wait a bit and hide the button progress

        final Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(this::hideLoading, 1500);

        switchImage(ImageStates.OpenSuccess);
        binding.statusBar.setProgressDrawable(Utils.getDrawable(getContext(), R.drawable.progress_drawable_success));
        binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.key_doorUnlocked));
        // Restores the left icon that startUnlock hid, so the sheet can be closed from the nav bar
        // again.
        binding.sheetNavBar.showLeftActionIcon();
        // Once the door is open, the button turns into a close action.
        updateButton(view -> dismissAllowingStateLoss(), Utils.getString(getContext(), R.string.bookings_close));

        // Sent only on a confirmed unlock; the failure path posts no session event.
        presenter.postDoorUnlockSession(
                "DoorUnlockedSuccess",
                getArguments() != null ? getArguments().getString("BookingId") : null,
                request.getHotelId());

        // Each confirmed unlock bumps the count kept by rateAppController.
        rateAppController.bumpUnlockCount();
    }

    @Override
    public void onDoorUnlockFailed() {
        // The failure reply can arrive after the fragment is detached; without a context, the
        // resource lookups below would fail.
        if(getContext() == null)
            return;

        // Vibration is best effort: any exception is printed and the failure screen below still
        // updates.
        try {
            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if(v != null)
            {
                // From API 29 on, timings 125, 150 and 125 ms pair with amplitudes -1, 0 and -1,
                // where -1 is the device default and 0 is off, giving two buzzes around a pause.
                // Older versions use the plain pattern 100, 100, 100, read as wait, vibrate, wait.
                // A repeat index of -1 plays the pattern once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    v.vibrate(VibrationEffect.createWaveform(new long[]{ 125, 150, 125 }, new int[]{ -1, 0, -1 }, -1));
                else
                    v.vibrate(new long[]{100, 100, 100}, -1);
            }
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }

        binding.sheetNavBar.setEnabled(true);
        switchImage(ImageStates.OpenFailed);
        binding.statusBar.setProgressDrawable(Utils.getDrawable(getContext(), R.drawable.progress_drawable_error));
        binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.key_notAvailable));
        binding.keyDescriptiveText.setText(Utils.getString(getContext(), R.string.common_try_again));
        binding.keyDescriptiveText.setVisibility(View.VISIBLE);

        // From the third press on, a note with a tappable support link appears under the message
        // and stays visible on later failures.
        if(attempts >= 3) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    CustomerSupportFragment.createAndShowSupportSheet(getChildFragmentManager());
                }
            };

            String supportWarning = Utils.getString(getContext(), R.string.aeroguest_support_title);
            String supportAppeal = "Note! if the issue is recurring, please contact " + supportWarning;
            SpannableString spannableString = new SpannableString(supportAppeal);

            // indexOf returns the first match, which normally falls just after the 48-character
            // prefix; for example, a 7-character title spans 48 to 55.
            int start = supportAppeal.indexOf(supportWarning);
            int end = start + supportWarning.length();

            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.supportNote.setText(spannableString, TextView.BufferType.SPANNABLE);
            // The link movement method is what makes the span respond to taps.
            binding.supportNote.setMovementMethod(LinkMovementMethod.getInstance());
            binding.supportNote.setVisibility(View.VISIBLE);
        }

        // Retry goes through startUnlock again, which raises attempts once more.
        updateButton(view -> startUnlock(), Utils.getString(getContext(), R.string.common_try_again));
        hideLoading();
    }

    /**
     * Maps each state to one drawable on the image view; currentState is recorded before the
     * switch, so the next call with the same state returns at the top.
     */
    public void switchImage(ImageStates state) {
        // If our state is already the same as the incoming state then we can return before the rest runs.
        if (this.currentState != null && this.currentState == state)
            return;

        this.currentState = state;

        switch(state) {
            case OpenSuccess:
                binding.lottieAnimationView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_lock_open));
                break;

            case OpenFailed:
                binding.lottieAnimationView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_lock_closed));
                break;

            case Error:
                binding.lottieAnimationView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_key_error));
                break;

            case NoWifi:
                binding.lottieAnimationView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_wifi_signal));
                break;

            default:
                binding.lottieAnimationView.startAnimation(fadeOutAnimation);
                binding.lottieAnimationView.setVisibility(View.INVISIBLE);
                binding.lottieAnimationView.startAnimation(fadeInAnimation);
                binding.lottieAnimationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Brings the button back with a slide-up after startUnlock hid it, replacing its text and
     * click action and stopping its loading indicator; without a context the animation is skipped,
     * but the button still becomes visible.
     */
    public void updateButton(View.OnClickListener onClickListener, String text) {
        binding.agButton.setButtonText(text);
        hideLoading();
        binding.agButton.setOnClickListener(onClickListener);
        if(getContext() != null)
            binding.agButton.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
        binding.agButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.agButton.hideLoading();
    }

    @Override
    public void onDestroy() {
        // Only the standalone sheet calls back to the activity; if the activity is null or does
        // not implement RoomKeyFinishedListener, the catch skips the rate-app trigger and
        // destruction continues.
        if (show) {
            try {
                RoomKeyFinishedListener listener = (RoomKeyFinishedListener) getActivity();
                listener.triggerRateAppForKey();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }

    /**
     * States applied by switchImage, each selecting one lock or status image.
     */
    public enum ImageStates {
        OpenSuccess,
        OpenFailed,
        Error,
        NoWifi
    }
}
