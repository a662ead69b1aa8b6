package ag.app.android.view.Hotel.Wifi;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.HotelWifiModel;
import ag.app.android.R;
import ag.app.android.Service.WifiService;
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import stub.backend.Backend;

/**
 * Seeing the hotel's Wi-Fi and connecting: the Wi-Fi screen of a hotel, the service that waits
 * for the network, and the hotel's login page in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private Backend backend;
    private AeroGuestApplication app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        signIn(backend, app);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void showsTheWifiAndConnectsThroughTheHotelsLoginPage() throws Exception {
        // stored under the hotel id as the hotel page stores it
        HotelWifiModel wifi = new HotelWifiModel("hotel-1", "Canal House Guests", "canal2024", true, "https://wifi.hotel.example/login", true);
        app.component.hotelDbProvider.get().db.putData("hotel-1", wifi);
        Bundle arguments = new Bundle();
        arguments.putString("HotelIdKey", "hotel-1");
        WifiInformationFragment fragment = TripsTestSupport.host(new WifiInformationFragment(), arguments);

        assertEquals("Canal House Guests", fragment.binding.networkName.getText().toString());
        assertEquals("canal2024", fragment.binding.password.getText().toString());

        fragment.binding.connectButton.binding.agButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("canal2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WifiService.class.getName(), service.getComponent().getClassName());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(fragment.requireActivity()).getNextStartedActivity().getAction());

        // the service waits for the network; when it comes, the screen and the browser follow
        WifiService wifiService = Robolectric.buildService(WifiService.class, service).create().get();
        wifiService.onStartCommand(service, 0, 1);
        waitFor(() -> !shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks().isEmpty());
        ConnectivityManager.NetworkCallback callback = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);
        callback.onAvailable(network);
        waitFor(() -> false);

        assertEquals(app.getString(R.string.hotelUniverse_wifiConnected), fragment.binding.connectionStatus.getText().toString());
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://wifi.hotel.example/login", browser.getStringExtra("WEB_URL_EXTRA_KEY "));
        assertTrue(shadowOf(wifiService).isStoppedBySelf());

        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
        assertEquals("https://wifi.hotel.example/login", shadowOf(page.binding.webview).getLastLoadedUrl());
    }

    @Test
    public void aHotelWithoutWifiOffersNothingToConnect() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putString("HotelIdKey", "hotel-without-wifi");
        WifiInformationFragment fragment = TripsTestSupport.host(new WifiInformationFragment(), arguments);
        assertEquals(android.view.View.GONE, fragment.binding.connectButton.getVisibility());
    }
}
