package com.quadarix.mapssdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quadarix.mapssdk.errors.MIError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The SDK's core: the API key and token, the loaded venue and building data, the location
 * source and the listeners to its status, and the entry points for location queries.
 */
public class QuadaRix {
    public static final String TAG = "QuadaRix";

    public static volatile QuadaRix instance;

    private static String apiKey = "";
    private static String authToken;
    private static final ImageProvider imageProvider = new ImageProvider();
    private static final List<MPLocationSourceOnStatusChangedListener> statusListeners = new ArrayList<>();
    private static MPQuadaRixLocationSource locationSource;

    private final Context context;
    private VenueCollection venues;
    private BuildingCollection buildings;
    private Solution solution;
    private AppConfig appConfig;
    private volatile boolean synchronizing;
    /** Told once when venue and building data have been synchronised. */
    public OnSyncDataReadyListener syncDataReadyListener;

    private QuadaRix(Context context) {
        this.context = context.getApplicationContext();
    }

    public static QuadaRix getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null && !apiKey.isEmpty();
    }

    public static String getAPIKey() {
        return apiKey;
    }

    public static String getAuthToken() {
        return authToken;
    }

    static Context getContext() {
        return instance != null ? instance.context : null;
    }

    /** The key under which the locations of the current language are held. */
    public static String getLocationsCacheKey() {
        return CacheKeys.locations(null, null);
    }

    public static boolean isSynchronizingContent() {
        return instance != null && instance.synchronizing;
    }

    public static boolean isOnline() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isLocationDataReady() {
        return locationSource != null && locationSource.getStatus() == MPLocationSourceStatus.AVAILABLE;
    }

    public VenueCollection getVenues() {
        return venues;
    }

    public static BuildingCollection getBuildings() {
        return instance != null ? instance.buildings : null;
    }

    public static Solution getSolution() {
        return instance != null ? instance.solution : null;
    }

    public static AppConfig getAppConfig() {
        return instance != null ? instance.appConfig : null;
    }

    public static int getHighLightColor() {
        return Color.rgb(0x21, 0x96, 0xF3);
    }

    public static ImageProvider getImageProvider() {
        return imageProvider;
    }

    public static MPLocationSource getQuadaRixLocationSource() {
        return locationSource;
    }

    public static MPLocation getLocationById(String id) {
        return LocationManager.getInstance().getLocation(id);
    }

    /** The index that finds locations by map area. */
    public static LocationManager getLocationIndex() {
        return LocationManager.getInstance();
    }

    public static void getLocationsAsync(MPQuery query, MPFilter filter, OnLocationsReadyListener listener) {
        LocationManager.getInstance().queryLocationsAsync(query, filter, listener);
    }

    public static void addLocationSourceOnStatusChangedListener(MPLocationSourceOnStatusChangedListener listener) {
        synchronized (statusListeners) {
            if (!statusListeners.contains(listener)) {
                statusListeners.add(listener);
            }
        }
    }

    public static void removeLocationSourceOnStatusChangedListener(MPLocationSourceOnStatusChangedListener listener) {
        synchronized (statusListeners) {
            statusListeners.remove(listener);
        }
    }

    /** Tells the status listeners of a location source's new status. */
    static void notifyStatusChanged(MPLocationSourceStatus status, int sourceId) {
        List<MPLocationSourceOnStatusChangedListener> listeners;
        synchronized (statusListeners) {
            listeners = new ArrayList<>(statusListeners);
        }
        for (MPLocationSourceOnStatusChangedListener l : listeners) {
            l.onStatusChanged(status, sourceId);
        }
    }

    /** Drops the loaded locations; with full, also the files kept for this API key. */
    public static void clearCachedData(boolean full) {
        LocationManager.getInstance().clearCache();
        if (full && !apiKey.isEmpty() && CacheHelper.isInitialized()) {
            CacheHelper.deleteFolder(apiKey);
        }
    }

    public static void deliverResult(OnResultReadyListener listener, MIError error) {
        if (listener != null) {
            listener.onResultReady(error);
        }
    }

    /** Synchronisation has ended; the waiting listener (set in {@link #syncDataReadyListener}) is told once. */
    public static void onLoadResult(QuadaRix indoors, boolean notify, MIError error) {
        indoors.synchronizing = false;
        OnSyncDataReadyListener listener = indoors.syncDataReadyListener;
        if (notify && listener != null) {
            indoors.syncDataReadyListener = null;
            listener.onSyncDataReady(error);
        }
    }

    /** One part of a load has ended: its error is collected, and the listener, if any, is told. */
    @SuppressWarnings("unchecked")
    public static void onListLoadResult(QuadaRix indoors, List<?> errors, OnResultReadyListener listener, MIError error) {
        if (error != null && errors != null) {
            ((List<Object>) errors).add(error);
        }
        deliverResult(listener, error);
    }

    /** One of several parallel loads has ended: its error is collected and the latch counted down. */
    @SuppressWarnings("unchecked")
    public static void onLatchedLoadResult(QuadaRix indoors, CountDownLatch latch, List<?> errors, MIError error) {
        if (error != null && errors != null) {
            ((List<Object>) errors).add(error);
        }
        if (latch != null) {
            latch.countDown();
        }
    }

    public static void notifyAuthDetailsReady(OnAuthDetailsReadyListener listener, MIError error) {
        if (listener != null) {
            listener.onAuthDetailsReady(error);
        }
    }

    /** A result that ended without error. */
    public static void notifyResultReady(OnResultReadyListener listener) {
        deliverResult(listener, null);
    }

    /** Each result listener of the list is told that its result is ready. */
    public static void onListReady(List<?> listeners) {
        if (listeners == null) {
            return;
        }
        for (Object listener : listeners) {
            if (listener instanceof OnResultReadyListener) {
                notifyResultReady((OnResultReadyListener) listener);
            }
        }
    }

    /** A created instance becomes the SDK's current one. */
    public static void handleInstanceTask(QuadaRix indoors) {
        if (indoors != null) {
            instance = indoors;
        }
    }
}
