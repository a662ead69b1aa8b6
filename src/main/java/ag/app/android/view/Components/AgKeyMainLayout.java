/*
 * Shows the key and door-unlock screen as one LinearLayout that inflates a single layout and keeps
 * all of its sub-layouts in binding. Callers switch states by calling one public method at a time:
 * loading, key ready, unlocking, unlocked, failed, no Bluetooth or no key integration. Each method
 * only sets the visibility and status text of the views it names, so any view it does not name
 * keeps whatever an earlier call left. Apart from that, the only state is isAnimating. keyReady
 * uses it to start the spin loop once, and onDetachedFromWindow clears it and cancels the pending
 * turn.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgKeyMainLayoutBinding;
import ag.app.android.aeroguest.databinding.DoorunlockSuccessBinding;
import ag.app.android.aeroguest.databinding.KeyLoaderLayoutBinding;
import ag.app.android.aeroguest.databinding.NoBluetoothConnectionBinding;
import ag.app.android.aeroguest.databinding.NoInternetFoundLayoutBinding;
import ag.app.android.aeroguest.databinding.NoKeyIntegrationLayoutBinding;
import ag.app.android.aeroguest.databinding.NoKeysFoundLayoutBinding;
import ag.app.android.aeroguest.databinding.NoLocationActiveBinding;
import ag.app.android.aeroguest.databinding.UnlockingDoorLoaderBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.databinding.FakeDrag;

import com.google.android.gms.internal.firebase_auth_api.zzws;
import ag.app.android.aeroguest.databinding.OSOutcomeEventsCache;

import pl.droidsonroids.gif.GifImageView;

public class AgKeyMainLayout extends LinearLayout {

    public static int $r8$clinit;

    public AgKeyMainLayoutBinding binding;

    /**
     * Set once keyReady has started the spin loop, and cleared when the view leaves its window and
     * the loop stops, so the loop runs at most once at a time.
     */
    public boolean isAnimating;

    /**
     * The next turn of the spin loop, posted by startSpinning.
     */
    private final Runnable spin = this::startSpinning;

    /**
     * Builds the layout with no children, so binding stays null; only the two-argument constructor
     * inflates and binds the child views.
     */
    public AgKeyMainLayout(final Context context) {
        super(context);
    }

    public AgKeyMainLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflates with this as the parent so the XML layout params resolve against this
        // LinearLayout, but does not attach; addView attaches the root on the next line.
        final View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ag_key_main_layout, this, false);
        addView(rootView);

        // Binds the inflated layout; every required view must be present
        final LinearLayout activateKeyStateView = requireView(rootView, R.id.activate_key_state_layout);
        final zzws activateKeyStateLayout = new zzws(activateKeyStateView, activateKeyStateView);
        // The guideline is looked up only to check that it exists; no reference to it is kept.
        requireView(rootView, R.id.ag_key_main_layout_guideline_75);

        final View doorUnlockErrorView = requireView(rootView, R.id.door_unlock_error);
        // door_unlock_image_view also appears inside the error layout, so each lookup is scoped to
        // its own parent to get two separate views.
        final GifImageView doorUnlockErrorImage = requireView(doorUnlockErrorView, R.id.door_unlock_image_view);
        final LinearLayout doorUnlockErrorRoot = (LinearLayout) doorUnlockErrorView;
        final OSOutcomeEventsCache doorUnlockError = new OSOutcomeEventsCache(doorUnlockErrorRoot, doorUnlockErrorImage, doorUnlockErrorRoot);

        final View doorUnlockSuccessView = requireView(rootView, R.id.door_unlock_success);
        final GifImageView doorUnlockSuccessImage = requireView(doorUnlockSuccessView, R.id.door_unlock_image_view);
        final DoorunlockSuccessBinding doorUnlockSuccess = new DoorunlockSuccessBinding((LinearLayout) doorUnlockSuccessView, doorUnlockSuccessImage);

        final ConstraintLayout keyLoaderView = requireView(rootView, R.id.key_loader_layout);
        final GifImageView keyLoader0 = requireView(keyLoaderView, R.id.key_loader_0);
        final GifImageView keyLoader100 = requireView(keyLoaderView, R.id.key_loader_100);
        final ImageView keyLoader25 = requireView(keyLoaderView, R.id.key_loader_25);
        final ImageView keyLoader50 = requireView(keyLoaderView, R.id.key_loader_50);
        final ImageView keyLoader75 = requireView(keyLoaderView, R.id.key_loader_75);
        final KeyLoaderLayoutBinding keyLoaderLayout = new KeyLoaderLayoutBinding(keyLoaderView, keyLoader0, keyLoader100, keyLoader25, keyLoader50, keyLoader75);

        final TextView mainLayoutImageText = requireView(rootView, R.id.main_layout_image_text);

        final ConstraintLayout noBluetoothConnectionView = requireView(rootView, R.id.no_bluetooth_connection);
        final NoBluetoothConnectionBinding noBluetoothConnection = new NoBluetoothConnectionBinding(noBluetoothConnectionView);

        final ConstraintLayout noInternetFoundView = requireView(rootView, R.id.no_internet_found_layout);
        final NoInternetFoundLayoutBinding noInternetFoundLayout = new NoInternetFoundLayoutBinding(noInternetFoundView);

        final ConstraintLayout noKeyIntegrationView = requireView(rootView, R.id.no_key_integration_layout);
        final NoKeyIntegrationLayoutBinding noKeyIntegrationLayout = new NoKeyIntegrationLayoutBinding(noKeyIntegrationView);

        final ConstraintLayout noKeysFoundView = requireView(rootView, R.id.no_keys_found_layout);
        final NoKeysFoundLayoutBinding noKeysFoundLayout = new NoKeysFoundLayoutBinding(noKeysFoundView);

        final ConstraintLayout noLocationActiveView = requireView(rootView, R.id.no_location_active);
        final NoLocationActiveBinding noLocationActive = new NoLocationActiveBinding(noLocationActiveView);

        final View unlockingDoorView = requireView(rootView, R.id.unlocking_door_layout);
        final ImageView keyImage = requireView(unlockingDoorView, R.id.key_image);
        final LinearLayout unlockingDoorRoot = (LinearLayout) unlockingDoorView;
        final FakeDrag unlockingDoorLayout = new FakeDrag(unlockingDoorRoot, keyImage, unlockingDoorRoot);

        final LinearLayout unlockingDoorLoaderView = requireView(rootView, R.id.unlocking_door_loader);
        final UnlockingDoorLoaderBinding unlockingDoorLoader = new UnlockingDoorLoaderBinding(unlockingDoorLoaderView);

        binding = new AgKeyMainLayoutBinding(activateKeyStateLayout, doorUnlockError, doorUnlockSuccess, keyLoaderLayout,
                mainLayoutImageText, noBluetoothConnection, noInternetFoundLayout, noKeyIntegrationLayout, noKeysFoundLayout,
                noLocationActive, unlockingDoorLayout, unlockingDoorLoader);

        // In the layout editor preview the constructor stops here, so the application cast and
        // font lookup below are skipped.
        if (isInEditMode()) {
            return;
        }

        ((AeroGuestApplication)context.getApplicationContext()).component.fontProvider.get().setPoppinsBold(binding.mainLayoutImageText);
    }

    /**
     * Searches the descendants of parent for id and returns the view as the caller's type. If the
     * view is absent, it throws NullPointerException with the resource name, so a layout missing a
     * view fails at construction rather than on first use.
     */
    private static <T extends View> T requireView(final View parent, final int id) {
        final T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Rotates the key image from 0 to 35 degrees about its bottom-right corner (pivot 1f, 1f
     * relative to itself). Each call posts the next, so one call starts an endless loop, and a
     * second call starts an overlapping loop. The next turn is posted to the view's own queue
     * and removed when the view leaves its window.
     */
    public final void startSpinning() {
        // Worked timing: the rotation waits 250 ms, turns for 1000 ms and ends at 1250 ms, where
        // fill-after holds it at 35 degrees. The next turn is posted at 1500 ms, so the image
        // rests tilted for 250 ms, then shows at 0 degrees for the next 250 ms offset before
        // turning again.
        Animation myRotation = new RotateAnimation(0, 35,Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,1f );
        myRotation.setInterpolator(new FastOutLinearInInterpolator());
        myRotation.setDuration(1000);
        myRotation.setStartOffset(250);
        myRotation.setFillEnabled(true);
        myRotation.setFillAfter(true);

        // Restarts the spin animation
        postDelayed(spin, 1500);

        ((ImageView) binding.unlockingDoorLayout.mScrollEventAdapter).startAnimation(myRotation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screen closed: the spin loop stops, and keyReady starts it again.
        removeCallbacks(spin);
        isAnimating = false;
        super.onDetachedFromWindow();
    }

    /**
     * Success state: shows the unlocked text and hides the unlocking view, the unlocking loader
     * and the error placeholders. It then loads the success animation drawable into the success
     * image before making that view visible.
     */
    public final void doorUnlocked() {
        binding.mainLayoutImageText.setVisibility(VISIBLE);
        binding.mainLayoutImageText.setText(Utils.getString(getContext(), R.string.key_doorUnlocked));
        ((LinearLayout) binding.unlockingDoorLayout.mRecyclerView).setVisibility(GONE);
        ((LinearLayout) binding.activateKeyStateLayout.zza).setVisibility(GONE);
        binding.noLocationActive.rootView.setVisibility(GONE);
        binding.noInternetFoundLayout.rootView.setVisibility(GONE);
        binding.noBluetoothConnection.rootView.setVisibility(GONE);
        binding.noKeyIntegrationLayout.rootView.setVisibility(GONE);

        binding.unlockingDoorLoader.rootView.setVisibility(GONE);
        binding.doorUnlockSuccess.doorUnlockImageView.setImageResource(R.drawable.anim_key_unlock_succes);
        binding.doorUnlockSuccess.rootView.setVisibility(VISIBLE);
    }

    /**
     * Failure state: shows the unlock-failed text, loads the failure animation into the error
     * image and shows the error view. It hides the unlocking view, the unlocking loader and the
     * other placeholders.
     */
    public final void doorUnlockedError() {
        binding.noKeysFoundLayout.rootView.setVisibility(GONE);
        ((LinearLayout) binding.activateKeyStateLayout.zza).setVisibility(GONE);
        binding.noLocationActive.rootView.setVisibility(GONE);
        binding.noInternetFoundLayout.rootView.setVisibility(GONE);
        binding.noBluetoothConnection.rootView.setVisibility(GONE);
        binding.noKeyIntegrationLayout.rootView.setVisibility(GONE);
        binding.mainLayoutImageText.setVisibility(VISIBLE);
        binding.mainLayoutImageText.setText(Utils.getString(getContext(), R.string.key_unlockFailed));
        ((LinearLayout) binding.unlockingDoorLayout.mRecyclerView).setVisibility(GONE);
        ((GifImageView) binding.doorUnlockError.dbHelper).setImageResource(R.drawable.anim_key_unlock_fail);
        ((LinearLayout) binding.doorUnlockError.logger).setVisibility(VISIBLE);
        binding.unlockingDoorLoader.rootView.setVisibility(GONE);
    }

    /**
     * Unlocking state: shows the unlocking text and loader. It also hides both the success and the
     * error outcome views, so a retry does not keep showing the previous result.
     */
    public final void startUnlockDoors() {

        binding.mainLayoutImageText.setVisibility(VISIBLE);
        binding.mainLayoutImageText.setText(Utils.getString(getContext(), R.string.key_unlockingDoor));

        ((LinearLayout) binding.unlockingDoorLayout.mRecyclerView).setVisibility(GONE);
        binding.unlockingDoorLoader.rootView.setVisibility(VISIBLE);
        binding.noLocationActive.rootView.setVisibility(GONE);
        ((LinearLayout) binding.activateKeyStateLayout.zza).setVisibility(GONE);
        binding.noInternetFoundLayout.rootView.setVisibility(GONE);
        binding.noBluetoothConnection.rootView.setVisibility(GONE);
        binding.noKeyIntegrationLayout.rootView.setVisibility(GONE);
        binding.doorUnlockSuccess.rootView.setVisibility(GONE);
        ((LinearLayout) binding.doorUnlockError.logger).setVisibility(GONE);
    }

    /**
     * Ready state: hides every placeholder, loader and outcome view, plus the status text, and
     * shows only the unlocking view with the key image.
     */
    public final void keyReady() {
        binding.mainLayoutImageText.setVisibility(GONE);
        binding.noKeysFoundLayout.rootView.setVisibility(GONE);
        ((LinearLayout) binding.activateKeyStateLayout.zza).setVisibility(GONE);
        binding.doorUnlockSuccess.rootView.setVisibility(GONE);
        ((LinearLayout) binding.doorUnlockError.logger).setVisibility(GONE);
        binding.noKeyIntegrationLayout.rootView.setVisibility(GONE);
        binding.noBluetoothConnection.rootView.setVisibility(GONE);
        binding.noLocationActive.rootView.setVisibility(GONE);
        binding.noInternetFoundLayout.rootView.setVisibility(GONE);
        binding.unlockingDoorLoader.rootView.setVisibility(GONE);
        binding.keyLoaderLayout.rootView.setVisibility(GONE);
        ((LinearLayout) binding.unlockingDoorLayout.mRecyclerView).setVisibility(VISIBLE);
        // Without this guard, each keyReady call would start another self-posting loop on top of
        // the running one.
        if (!isAnimating) {
            startSpinning();
            // Set after startSpinning has posted the first repeat; onDetachedFromWindow resets it,
            // so the next keyReady after reattaching starts the loop again.
            isAnimating = true;
        }
    }

    /**
     * Shows the key-at-reception text and the no-key-integration placeholder, after hiding every
     * other state view.
     */
    public final void showNoKeyIntegrationOnHotel() {
        binding.mainLayoutImageText.setVisibility(VISIBLE);
        binding.mainLayoutImageText.setText(Utils.getString(getContext(), R.string.key_getKeyAtReception));
        ((LinearLayout) binding.unlockingDoorLayout.mRecyclerView).setVisibility(GONE);
        binding.doorUnlockSuccess.rootView.setVisibility(GONE);
        ((LinearLayout) binding.doorUnlockError.logger).setVisibility(GONE);
        binding.noKeysFoundLayout.rootView.setVisibility(GONE);
        binding.noBluetoothConnection.rootView.setVisibility(GONE);
        binding.noLocationActive.rootView.setVisibility(GONE);
        binding.noInternetFoundLayout.rootView.setVisibility(GONE);
        binding.unlockingDoorLoader.rootView.setVisibility(GONE);
        binding.keyLoaderLayout.rootView.setVisibility(GONE);
        ((LinearLayout) binding.activateKeyStateLayout.zza).setVisibility(GONE);
        binding.noKeyIntegrationLayout.rootView.setVisibility(VISIBLE);
    }

    /**
     * Shows the turn-on-Bluetooth text and the no-Bluetooth placeholder, after hiding every other
     * state view.
     */
    public final void showNoBluetoothConnection() {
        binding.mainLayoutImageText.setVisibility(VISIBLE);
        binding.mainLayoutImageText.setText(Utils.getString(getContext(), R.string.key_turnOnBluetooth));
        ((LinearLayout) binding.unlockingDoorLayout.mRecyclerView).setVisibility(GONE);
        binding.doorUnlockSuccess.rootView.setVisibility(GONE);
        ((LinearLayout) binding.doorUnlockError.logger).setVisibility(GONE);
        ((LinearLayout) binding.activateKeyStateLayout.zza).setVisibility(GONE);
        binding.noKeysFoundLayout.rootView.setVisibility(GONE);
        binding.noKeyIntegrationLayout.rootView.setVisibility(GONE);
        binding.noLocationActive.rootView.setVisibility(GONE);
        binding.noInternetFoundLayout.rootView.setVisibility(GONE);
        binding.unlockingDoorLoader.rootView.setVisibility(GONE);
        binding.keyLoaderLayout.rootView.setVisibility(GONE);
        binding.noBluetoothConnection.rootView.setVisibility(VISIBLE);
    }

    /**
     * Hides the empty-key placeholders and the loader and shows the unlocking view. Unlike
     * keyReady, it leaves the status text alone and does not start the spin loop.
     */
    public void setupSaltoKey() {
        binding.noKeysFoundLayout.rootView.setVisibility(GONE);
        binding.noKeyIntegrationLayout.rootView.setVisibility(GONE);
        binding.keyLoaderLayout.rootView.setVisibility(GONE);
        ((LinearLayout) binding.unlockingDoorLayout.mRecyclerView).setVisibility(VISIBLE);
    }

    /**
     * Same body as setupSaltoKey.
     */
    public void setupDormaKabaKey() {
        binding.noKeysFoundLayout.rootView.setVisibility(GONE);
        binding.noKeyIntegrationLayout.rootView.setVisibility(GONE);
        binding.keyLoaderLayout.rootView.setVisibility(GONE);
        ((LinearLayout) binding.unlockingDoorLayout.mRecyclerView).setVisibility(VISIBLE);
    }

    /**
     * Maps a progress value to loader images. keyLoader0 is always shown and keyLoader100 is shown
     * only at 100 or above. The 25, 50 and 75 images are switched on as each threshold is passed.
     */
    public void setGettingKeyLoader(int loader) {
        // Clamps values above 100, so 140 is treated as 100. Negative values fall into the
        // below-25 branch.
        if (loader > 100) {
            loader = 100;
        }

        binding.keyLoaderLayout.keyLoader0.setVisibility(VISIBLE);
        binding.keyLoaderLayout.keyLoader100.setVisibility(GONE);

        // Example: 10 hides all three middle images, and 30 shows only keyLoader25.
        if (loader < 25) {
            binding.keyLoaderLayout.keyLoader25.setVisibility(GONE);
            binding.keyLoaderLayout.keyLoader50.setVisibility(GONE);
            binding.keyLoaderLayout.keyLoader75.setVisibility(GONE);
        } else if (loader < 50) {
            binding.keyLoaderLayout.keyLoader25.setVisibility(VISIBLE);
            binding.keyLoaderLayout.keyLoader50.setVisibility(GONE);
            binding.keyLoaderLayout.keyLoader75.setVisibility(GONE);
        } else if (loader < 75) {
            binding.keyLoaderLayout.keyLoader50.setVisibility(VISIBLE);
            binding.keyLoaderLayout.keyLoader75.setVisibility(GONE);
        } else if (loader < 100) {
            binding.keyLoaderLayout.keyLoader75.setVisibility(VISIBLE);
        } else {
            binding.keyLoaderLayout.keyLoader100.setVisibility(VISIBLE);
        }

        binding.keyLoaderLayout.rootView.setVisibility(VISIBLE);
    }

}
