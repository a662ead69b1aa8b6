package ag.app.android.Control.ProminentDisclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Base.HomeTestSupport;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Backend;

/**
 * A permission is asked for only after the guest has read why, in the disclosure dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ProminentDisclosureHelperTest {
    private Backend backend;
    private NavigationDrawerActivity home;
    private ProminentDisclosureHelper helper;
    private ActivityResultLauncher<String> launcher;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        HomeTestSupport.signIn(backend, app);
        home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        helper = app.component.prominentDisclosureHelper();
        helper.parent = home;
        launcher = home.getActivityResultRegistry().register("camera", new ActivityResultContracts.RequestPermission(), granted -> { });
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theDisclosureComesFirstAndOnlyOnce() {
        helper.requestPermission(Manifest.permission.CAMERA, "The camera scans your passport", launcher, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The camera scans your passport", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf(home).getLastRequestedPermission());

        // Asking again while the disclosure is open opens no second one.
        helper.requestPermission(Manifest.permission.CAMERA, "The camera scans your passport", launcher, true);
        assertSame(dialog, ShadowDialog.getLatestDialog());

        ((AgButton) dialog.findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(helper.isCurrentlyShowing);
    }

    @Test
    public void aGrantedPermissionIsNotAskedAgain() {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(helper.hasPermission(Manifest.permission.CAMERA));
        helper.requestPermission(Manifest.permission.CAMERA, "The camera scans your passport", launcher, true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(home).getLastRequestedPermission());
    }
}
