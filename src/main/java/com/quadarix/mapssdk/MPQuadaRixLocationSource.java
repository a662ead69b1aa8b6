/*
 * Keeps an in-memory cache of locations under the current locations cache key and fills it through
 * a background load. startLoading sets the status to INITIALISING and starts a fetch thread that
 * runs requestLocations. requestLocations asks the data loader for a LocationCollection, and
 * dataReadyListener receives it. That listener adds further locations built from venue and
 * building data (loadFromIndoors, then buildLocations), applies the added, modified and deleted
 * entries to the cache, notifies observers and sets the status to AVAILABLE or UNAVAILABLE. The
 * status is read and written under a static lock, and setStatus notifies observers only when the
 * value changes.
 */
package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * QuadaRix implementation of the MPLocationSource interface.
 */
public class MPQuadaRixLocationSource implements MPLocationSource {

    public List<UserRole> userRoles;

    private static final String TAG = MPQuadaRixLocationSource.class.getSimpleName();

    private MPLocationSourceOnStatusChangedListener statusChangedListener;
    /**
     * Registered observers in registration order; every notify method and setStatus iterates this
     * list.
     */
    private List<MPLocationsObserver> observers;
    /**
     * Maps a cache key to its location list; this class only reads and writes the entry under
     * QuadaRix.getLocationsCacheKey(), read afresh on each access.
     */
    private HashMap<String, List<MPLocation>> locationCache;
    private LocationDataLoader dataLoader;

    /**
     * Checked by startLoading so that a new load is not started while the previous fetch thread is
     * still alive.
     */
    private Thread fetchThread;
    private MPLocationSourceStatus status;
    /**
     * Stored by requestLocations and invoked by dataReadyListener once the cache has been updated,
     * or once a loader error has been handled.
     */
    private OnResultReadyListener resultListener;
    /**
     * Static, so one lock is shared by every instance; it guards only the reads and writes of
     * status.
     */
    private final static Object LOCK = new Object();
    /**
     * Set on every non-null result from the loader: the wrapped loader error, or null when the
     * loader reported none.
     */
    private MIError lastError;

    /**
     * Once set, requestLocations and loadFromIndoors return at once, and startLoading no longer
     * starts the fetch thread.
     */
    private final AtomicBoolean terminated = new AtomicBoolean();

    /**
     * Callback passed to dataLoader.loadData; it runs on whatever thread the loader uses to
     * deliver its result.
     */
    private OnMPDataReadyListener<LocationCollection> dataReadyListener = (data, error) -> {
        LocationCollection collection = data;
        // A null collection only marks the source UNAVAILABLE; resultListener is not called on
        // this path.
        if(collection == null) {
            setStatus(MPLocationSourceStatus.UNAVAILABLE);
            return;
        }

        List<MPLocation> addedLocations = collection.addedLocations;
        List<MPLocation> modifiedLocations = collection.updatedLocations;
        List<String> deletedLocations = collection.deletedLocations;

        MIError miError = null;
        if(dbglog.isDeveloperMode()) {
            dbglog.Log(TAG, "Got locations - continue(1) - Got error: " + error);
        }
        if(error != null) {
            miError = new MIError(error);
        }
        lastError = miError;
        // Each "requested" flag is true only for a non-null, non-empty list, so an empty list
        // counts the same as a missing one.
        boolean addedLocationsRequested = (addedLocations != null) && !addedLocations.isEmpty();
        boolean modifiedLocationsRequested = (modifiedLocations != null) && !modifiedLocations.isEmpty();
        boolean deletedLocationsRequested = (deletedLocations != null) && !deletedLocations.isEmpty();

        boolean hasError = (error != null);
        // Without a loader error, the loader's changes are combined with the locations built from
        // venue and building data; the cache is only touched inside that callback.
        if(!hasError) {
            loadFromIndoors((addedLocationItems,
                            modifiedLocationItems,
                            deletedLocationIds,
                            indoorsError) -> {
                // Same non-null, non-empty test for the lists built from venue and building data.
                boolean addedLocationItemsValid = (addedLocationItems != null) && !addedLocationItems.isEmpty();
                boolean modifiedLocationIdsValid = (modifiedLocationItems != null) && !modifiedLocationItems.isEmpty();
                boolean deletedLocationsValid = (deletedLocationIds != null) && !deletedLocationIds.isEmpty();

                if (!addedLocationsRequested && !addedLocationItemsValid &&
                        !modifiedLocationsRequested && !modifiedLocationIdsValid &&
                        !deletedLocationsRequested && !deletedLocationsValid) {
                    // We were NOT requesting added locations and no added locations were returned
                    // We were NOT requesting updated locations and no updated locations were returned
                    // We were NOT requesting deleted locations and no deleted locations were returned
                    // Nothing was added, modified, nor deleted
                    if (hasCachedLocations()) {
                        setStatus(MPLocationSourceStatus.AVAILABLE);
                    } else {
                        setStatus(MPLocationSourceStatus.UNAVAILABLE);
                    }
                } else {
                    // Something was returned -- update the cache
                    // Update added locations
                    if ((addedLocationsRequested || addedLocationItemsValid) &&
                            appendToCache(addedLocations, addedLocationItems)) {
                        int sizeOfAddedLocations = 0;
                        if (addedLocationsRequested) {
                            sizeOfAddedLocations += addedLocations.size();
                        }
                        if (addedLocationItemsValid) {
                            sizeOfAddedLocations += addedLocationItems.size();
                        }
                        // The observer list holds loader entries first, then the built ones; for
                        // example, 3 loader entries and 2 built entries give a copy of 5 in that
                        // order.
                        if (sizeOfAddedLocations > 0) {
                            List<MPLocation> copyAddedLocations = new ArrayList<>(sizeOfAddedLocations);
                            if (addedLocationsRequested) {
                                copyAddedLocations.addAll(addedLocations);
                            }
                            if (addedLocationItemsValid) {
                                copyAddedLocations.addAll(addedLocationItems);
                            }
                            notifyLocationsUpdated(copyAddedLocations);
                        }
                    }

                    // Update modified locations
                    if ((modifiedLocationsRequested || modifiedLocationIdsValid) &&
                            mergeIntoCache(modifiedLocations, modifiedLocationItems)) {
                        int sizeOfModifiedLocations = 0;
                        if (modifiedLocationsRequested) {
                            sizeOfModifiedLocations += modifiedLocations.size();
                        }
                        if (modifiedLocationIdsValid) {
                            sizeOfModifiedLocations += modifiedLocationItems.size();
                        }
                        if (sizeOfModifiedLocations > 0) {
                            List<MPLocation> copyModifiedLocations = new ArrayList<>(sizeOfModifiedLocations);
                            if (modifiedLocationsRequested) {
                                copyModifiedLocations.addAll(modifiedLocations);
                            }
                            if (modifiedLocationIdsValid) {
                                copyModifiedLocations.addAll(modifiedLocationItems);
                            }
                            notifyObservers(copyModifiedLocations);
                        }
                    }

                    // removeFromCache returns null when nothing is cached under the current key,
                    // so the null check below also covers that case.
                    List<MPLocation> deletedLocs =
                            (deletedLocationsRequested || deletedLocationsValid) ? removeFromCache(deletedLocations, deletedLocationIds) : null;
                    if (deletedLocs != null && !deletedLocs.isEmpty()) {
                        notifyLocationsDeleted(deletedLocs);
                    }
                    // Any change from either side marks the source AVAILABLE, even if the
                    // deletions leave the cached list empty.
                    setStatus(MPLocationSourceStatus.AVAILABLE);
                }

                // Explicitly provided listener
                if (resultListener != null) {
                    if(dbglog.isDeveloperMode()) {
                        dbglog.LogI(TAG, "Invoking listener (1)");
                    }
                    // On this path lastError is null, since the loader reported no error, so the
                    // listener gets the indoor build error if there was one and null otherwise.
                    resultListener.onResultReady(indoorsError != null ? indoorsError : lastError);
                }
            });
        } else {
                // A loader error marks the source UNAVAILABLE whatever is cached, and the venue
                // and building step is skipped entirely.
                setStatus(MPLocationSourceStatus.UNAVAILABLE);
                if(dbglog.isDeveloperMode()) {
                    dbglog.LogI(TAG, "onLocationsReady( updated ): status: " + getCurrentStatus() + ", miError: " + lastError);
                }
                // Explicitly provided listener
                if (resultListener != null) {
                    if(dbglog.isDeveloperMode()) {
                        dbglog.LogI(TAG, "Invoking listener (2) ");
                    }
                    resultListener.onResultReady(lastError);
                }
        }
    };

    @Override
    public int getSourceId() {
        // Fixed identifier for this source; it does not depend on any state.
        return 51966;
    }

    @Override
    public MPLocationSourceStatus getStatus() {
        return getCurrentStatus();
    }

    @Override
    public void addLocationsObserver(MPLocationsObserver observer) {
        // Removing before adding keeps a single copy of an observer and moves a re-added one to
        // the end of the notification order.
        if (observer != null) {
            observers.remove(observer);
            observers.add(observer);
        }
    }

    @Override
    public void removeLocationsObserver(MPLocationsObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    @Override
    public void clearCache() {
        // Clears both the local map and the loader's own cache; the loader is skipped once
        // terminate has dropped it.
        if (locationCache != null) {
            locationCache.clear();
        }
        if (dataLoader != null) {
            dataLoader.clearCache();
        }
    }

    @Override
    public List<MPLocation> getLocations() {
        // With force set to true, a load starts only while the status is NOT_INITIALIZED; the
        // method does not wait for it, so the first call can return an empty list.
        startLoading(true, null);
        List<MPLocation> tLocations = locationCache.get(QuadaRix.getLocationsCacheKey());
        if (tLocations == null) {
            tLocations = new ArrayList<>(0);
        }
        // Returns the cached list object itself, so it reflects later appends, merges and removals
        // made under the same key.
        return tLocations;
    }

    @Override
    public void terminate() {
        // The flag is set before the loader is dropped, so a fetch thread that reaches
        // requestLocations afterwards returns without using it.
        terminated.set(true);
        if (dataLoader != null) {
            // Let GC dispose the loader.
            dataLoader = null;
        }
    }

    /**
     * @param l - callback to use upon status changes
     */
    public void setInternalOnStatusChangeListener(MPLocationSourceOnStatusChangedListener l) {
        statusChangedListener = l;
    }

    /**
     * Forwards the list to observers as an update without changing the cache.
     */
    public void updateLocations(List<MPLocation> locations) {
        notifyObservers(locations);
    }

    private void notifyLocationsUpdated(List<MPLocation> locations) {
        for (MPLocationsObserver observer : observers) {
            observer.onLocationsUpdated(locations, this);
        }
    }

    private void notifyLocationsDeleted(List<MPLocation> locations) {
        for (MPLocationsObserver observer : observers) {
            observer.onLocationsDeleted(locations, this);
        }
    }

    private void notifyObservers(List<MPLocation> locations) {
        for (MPLocationsObserver observer : observers) {
            observer.onLocationsUpdated(locations, this);
        }
    }

    /**
     * @return true if the cache holds locations for the current key
     */
    private boolean hasCachedLocations() {
        // A key with an empty list counts as having no cached locations.
        List<MPLocation> cachedLocations = locationCache.get(QuadaRix.getLocationsCacheKey());
        return cachedLocations != null && !cachedLocations.isEmpty();
    }

    public final void reload() {
        // Only changes the loader's cache key; it starts no load by itself.
        dataLoader.setCacheKey(CacheKeys.locations(null, null));
    }

    /**
     * Appends the given locations to the cached list of the current key.
     *
     * @return false if both lists are null
     */
    private boolean appendToCache(List<MPLocation> locations, List<MPLocation> locationItems) {
        // Null lists are skipped, but empty ones still count as valid, so the method returns true
        // whenever at least one list is non-null.
        boolean locationsValid = (locations != null);
        boolean locationItemsValid = (locationItems != null);
        if (!locationsValid && !locationItemsValid) {
            return false;
        }
        int sizeOfLocations = 0;
        if (locationsValid) {
            sizeOfLocations += locations.size();
        }
        if (locationItemsValid) {
            sizeOfLocations += locationItems.size();
        }
        String key = QuadaRix.getLocationsCacheKey();
        List<MPLocation> currLocations = locationCache.get(key);
        if (currLocations == null) {
            // The new list is sized for the combined input, with a minimum capacity of one when
            // both inputs are empty.
            if(sizeOfLocations > 0) {
                currLocations = new ArrayList<>(sizeOfLocations);
            } else {
                currLocations = new ArrayList<>(1);
            }
        }
        if(locationsValid && !locations.isEmpty()) {
            currLocations.addAll(locations);
        }
        if(locationItemsValid && !locationItems.isEmpty()) {
            currLocations.addAll(locationItems);
        }
        // A list that was already cached is changed in place, so the map is written only when a
        // new list was created.
        if (locationCache.get(key) == null) {
            locationCache.put(key, currLocations);
        }
        return true;
    }

    /**
     * Replaces cached locations with the given ones that have the same id.
     *
     * @return false if both lists are null
     */
    private boolean mergeIntoCache(List<MPLocation> locations, List<MPLocation> locationItems) {
        boolean locationsValid = (locations != null);
        boolean locationItemsValid = (locationItems != null);
        if (!locationsValid && !locationItemsValid) {
            return false;
        }
        int sizeOfLocations = 0;
        if (locationsValid) {
            sizeOfLocations += locations.size();
        }
        if (locationItemsValid) {
            sizeOfLocations += locationItems.size();
        }
        String key = QuadaRix.getLocationsCacheKey();
        List<MPLocation> currLocations = locationCache.get(key);
        // With nothing cached, the loop below has no entries to replace, so an empty list is
        // stored under the key.
        boolean newRecords = (currLocations == null);
        if (newRecords) {
            currLocations = new ArrayList<>(sizeOfLocations);
        }
        // When the same id occurs in both lists, the entry from locationItems wins, since it
        // is put last.
        HashMap<String, MPLocation> lLocIds = new HashMap<>(sizeOfLocations);
        if(locationsValid && !locations.isEmpty()) {
            for (MPLocation mLoc : locations) {
                String locId = mLoc.getId();
                lLocIds.put(locId, mLoc);
            }
        }
        if(locationItemsValid && !locationItems.isEmpty()) {
            for (MPLocation iLoc : locationItems) {
                String locId = iLoc.getId();
                lLocIds.put(locId, iLoc);
            }
        }
        // Walking the cache by index lets set() replace entries in place. Incoming entries whose id
        // is not cached are dropped, so a merge never adds entries.
        for (int idx = currLocations.size() - 1; idx >= 0; idx--) {
            MPLocation lLoc = currLocations.get(idx);
            String locId = lLoc.getId();
            MPLocation nLoc = lLocIds.get(locId);
            if(nLoc != null) {
                currLocations.set(idx, nLoc);
            }
        }
        if (locationCache.get(key) == null) {
            locationCache.put(key, currLocations);
        }
        return true;
    }

    /**
     * Removes the cached locations whose ids are in either list.
     *
     * @return the removed locations, or null if nothing was cached or both lists are null
     */
    private List removeFromCache(List<String> locations, List<String> locationItems) {
        // Both id lists may be given; a null list is ignored, and both null returns null before
        // the cache is read.
        boolean locationsValid = (locations != null);
        boolean locationItemsValid = (locationItems != null);
        if (!locationsValid && !locationItemsValid) {
            return null;
        }

        String key = QuadaRix.getLocationsCacheKey();
        List<MPLocation> currLocations = locationCache.get(key);
        if(currLocations == null) {
            return null;
        }
        int sizeOfLocations = 0;
        if (locationsValid) {
            sizeOfLocations += locations.size();
        }
        if (locationItemsValid) {
            sizeOfLocations += locationItems.size();
        }
        List<MPLocation> delLocations = new ArrayList<>(sizeOfLocations);
        // An entry matches when its id is in either list. Each contains() scans its list.
        for (MPLocation cLoc : currLocations) {
            String cId = cLoc.getId();
            if(locationsValid && locations.contains(cId)) {
                delLocations.add(cLoc);
            }
            if(locationItemsValid && locationItems.contains(cId)) {
                delLocations.add(cLoc);
            }
        }
        // remove(Object) drops the first element equal to each match, so the matches collected
        // above are removed from the same cached list.
        if(!delLocations.isEmpty()) {
            // Remove matches from cache
            for(MPLocation loc : delLocations) {
                currLocations.remove(loc);
            }
        }
        // The returned list is empty, not null, when nothing matched.
        return delLocations;
    }

    public final void setStatus(MPLocationSourceStatus newStatus) {
        // The current value is read under the lock, and the new value is written in a separate
        // locked block; observers and the listener are called outside the lock, and only on a real
        // change.
        if(getCurrentStatus() != newStatus) {
            synchronized (LOCK) {
                this.status = newStatus;
            }
            for (MPLocationsObserver observer : observers) {
                observer.onStatusChanged(newStatus, this);
            }
            if (statusChangedListener != null) {
                // The internal listener always receives -1 as its second argument.
                statusChangedListener.onStatusChanged(newStatus, -1);
            }
        }
    }

    private MPLocationSourceStatus getCurrentStatus() {
        synchronized (LOCK) {
            return this.status;
        }
    }

    /**
     * MPQuadaRixLocationSource constructor
     */
    public MPQuadaRixLocationSource() {
        // A new source starts NOT_INITIALIZED with an empty cache, and its own loader is created
        // here.
        observers = new ArrayList<>(1);
        locationCache = new HashMap<>(1);
        dataLoader = new LocationDataLoader();

        status = MPLocationSourceStatus.NOT_INITIALIZED;
    }

    /**
     * @param force  - when true, loading only starts if the source is not initialized yet; when false, it also
     *               starts if the locations are available or unavailable
     * @param resultListener
     */
    public final boolean startLoading(boolean force, OnResultReadyListener resultListener) {
        boolean scheduledForInit = false;
        MPLocationSourceStatus currStatus = getCurrentStatus();
        boolean doInitialize =
                (currStatus == MPLocationSourceStatus.NOT_INITIALIZED) ||
                (!force && (currStatus == MPLocationSourceStatus.AVAILABLE ||
                        currStatus == MPLocationSourceStatus.UNAVAILABLE));

        if (doInitialize) {
            // Skips starting when a previous fetch thread is still running; the status is then
            // left unchanged.
            if (fetchThread == null || !fetchThread.isAlive()) {
                setStatus(MPLocationSourceStatus.INITIALISING);
                // The runnable calls requestLocations with this listener on the new thread.
                fetchThread = LocationFetchThreads.newThread(new MPQuadaRixLocationSourceRunnable(MPQuadaRixLocationSource.this, resultListener));
                if (terminated.get()) {
                    return true;
                }
                fetchThread.start();
                scheduledForInit = true;
            }
        }
        return scheduledForInit;
    }

    /**
     * Starts loading the locations.
     *
     * @param onLocationSourceStatusChangedListener - callback when loading of locations are complete
     */
    void requestLocations(OnResultReadyListener onLocationSourceStatusChangedListener) {
        // Runs on the fetch thread; the listener is kept in a field because dataReadyListener
        // reads it after the loader calls back.
        if (terminated.get()) {
            return;
        }
        resultListener = onLocationSourceStatusChangedListener;
        dataLoader.loadData(dataReadyListener);
    }

    /**
     * Builds locations from the venue and building data, waiting for that data when it is not available yet.
     *
     * @param listener
     */
    private void loadFromIndoors(OnDataSourceLocationsReadyListener listener) {
        // Calls the listener synchronously when venue and building data are both present;
        // otherwise it registers a callback that runs when QuadaRix reports its sync result.
        final QuadaRix indoors = QuadaRix.getInstance();
        if(terminated.get()) {
            return;
        }

        final VenueCollection v = indoors.getVenues();
        final BuildingCollection b = QuadaRix.getBuildings();
        // Both collections are needed: buildings are matched to the venue whose area contains
        // their anchor.
        if(v != null && b != null) {
            buildLocations(v, b, listener);
            return;
        }

        OnSyncDataReadyListener onSyncVenueAndBuildingDataReadyListener = e -> {
            if (e == null) {
                final VenueCollection v1 = indoors.getVenues();
                final BuildingCollection b1 = QuadaRix.getBuildings();
                if (v1 != null && b1 != null) {
                    buildLocations(v1, b1, listener);
                } else {
                    // The message text is filled only in developer mode, so otherwise error 5002
                    // is reported with an empty message.
                    String s = "";
                    if(dbglog.isDeveloperMode()) {
                        boolean noBuildingData = (b1 == null);
                        s = (noBuildingData && (v1 == null)) ? "Missing building and venue data" : (noBuildingData ? "Missing building data" : "Missing venue data");
                    }
                    listener.onLocationsReady(null, null, null, new MIError(5002, s));
                }
                return;
            }
            if(dbglog.isDeveloperMode()) {
                dbglog.LogE(TAG, e.toString());
            }
            // A sync error is passed on with no location lists.
            listener.onLocationsReady(null, null, null, e);
        };
        if(dbglog.isDeveloperMode()) {
            dbglog.LogI(QuadaRix.TAG, "Setting onSyncVenueAndBuildingDataReadyListener: " + onSyncVenueAndBuildingDataReadyListener);
        }
        // The assignment replaces any listener already stored in this single field.
        indoors.syncDataReadyListener = onSyncVenueAndBuildingDataReadyListener;
    }

    /**
     * Builds locations from the given venues and buildings and passes them to the listener,
     * split into POIs, polygons and item ids.
     */
    private static void buildLocations(VenueCollection vCol, BuildingCollection bCol, OnDataSourceLocationsReadyListener listener) {
        // Counts each kind first to size the output lists. A building counts once for itself and
        // once per floor, so a POI building with 3 floors adds 4 to bPoiCount, while a venue adds
        // 1.
        List<Venue> vList;
        List<Building> bList;
        vList = vCol.venues;
        bList = bCol.buildings;
        int vSize = vList.size();
        int bSize = bList.size();

        // The two lowest flag bits hold the location type: 0 = none, 1 = POI, 2 = polygon, 3 = item
        int vPoiCount = 0;
        int vPolCount = 0;
        int vItmCount = 0;
        for (Venue v: vList) {
            //noinspection EnhancedSwitchMigration
            switch (v.flags & 3) {
                case 1:
                    vPoiCount++;
                    break;
                case 2:
                    vPolCount++;
                    break;
                case 3:
                    vItmCount++;
                    break;
            }
        }
        int bPoiCount = 0;
        int bPolCount = 0;
        int bItmCount = 0;
        for (Building b: bList) {
            //noinspection EnhancedSwitchMigration
            switch (b.flags & 3) {
                case 1:
                    bPoiCount++;
                    bPoiCount += b.getFloors().size();
                    break;
                case 2:
                    bPolCount++;
                    bPolCount += b.getFloors().size();
                    break;
                case 3:
                    bItmCount++;
                    bItmCount += b.getFloors().size();
                    break;
            }
        }
        List<MPLocation> mpPOILocations = new ArrayList<>(bPoiCount + vPoiCount);
        List<MPLocation> mpPoiPolygons = new ArrayList<>(vPolCount + bPolCount);
        List<String> provisionings = new ArrayList<>(bItmCount + vItmCount);

        List<String> failedLocations = null;
        if(dbglog.isDeveloperMode()) {
            failedLocations = new ArrayList<>();
        }
        for(Building b : bList) {
            // Called before getFloors is read in the loop below.
            b.indexFloors();
            boolean isValid = false;
            final int buildingLocationType = b.flags & 3;
            // Buildings of type 0 are skipped; others are placed under the first venue that
            // contains their anchor, whose name is passed to the building and floor locations.
            if(buildingLocationType != 0) {
                for (Venue v: vList) {
                    if(!v.isInside(b.getAnchor())) {
                        continue;
                    }
                    List<Floor> floors = b.getFloors();
                    String venueName = v.getName();
                    switch (buildingLocationType) {
                        case 1:
                            mpPOILocations.add(b.getMPLocation(venueName));
                            for(Floor f : floors) {
                                mpPOILocations.add(f.getMPLocation(venueName));
                            }
                            break;
                        case 2:
                            mpPoiPolygons.add(b.getMPLocation(venueName));
                            for(Floor f : floors) {
                                mpPoiPolygons.add(f.getMPLocation(venueName));
                            }
                            break;
                        case 3:
                            provisionings.add(b.getId());
                            for(Floor f : floors) {
                                provisionings.add(f.getFloorId());
                            }
                            break;
                    }
                    // Stops at the first matching venue, so a building is added at most once; a
                    // building outside every venue adds nothing.
                    isValid = true;
                    break;
                }
                if(dbglog.isDeveloperMode() && !isValid) {
                    //noinspection ConstantConditions
                    failedLocations.add(b.getName());
                }
            }
        }
        // Venues are appended after all buildings, so each output list holds building entries
        // first.
        for(Venue v : vList) {
            //noinspection EnhancedSwitchMigration
            switch (v.flags & 3) {
                case 1:
                    mpPOILocations.add(v.toMPLocation());
                    break;
                case 2:
                    mpPoiPolygons.add(v.toMPLocation());
                    break;
                case 3:
                    provisionings.add(v.getId());
                    break;
            }
        }
        // Runs only after both loops above have read the flags.
        vCol.clearFlags();
        bCol.clearFlags();

        if(dbglog.isDeveloperMode()) {
            if(failedLocations != null && !failedLocations.isEmpty()) {
                for(String name : failedLocations) {
                    dbglog.LogE(TAG, "Error: Building \"" + name + "\" is outside a venue's boundaries. Please report this error to Contoso.");
                }
            }
            // The counts include buildings outside every venue but the lists do not, so any
            // building named in the error messages above also makes these checks differ.
            dbglog.Assert(mpPOILocations.size() == (bPoiCount + vPoiCount), "Check the error message(s) printed out in the console");
            dbglog.Assert(mpPoiPolygons.size() == (vPolCount + bPolCount), "Check the error message(s) printed out in the console");
            dbglog.Assert(provisionings.size() == (bItmCount + vItmCount), "Check the error message(s) printed out in the console");
        }

        // The error argument is always null on this path.
        listener.onLocationsReady(mpPOILocations, mpPoiPolygons, provisionings, null);
    }
}
