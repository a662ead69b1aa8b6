/*
 * Merges the locations of every registered MPLocationSource into one MILocationSource for the
 * native MILocationService, and keeps the maps that turn native integer results back into
 * MPLocation objects. registerLocations gives each location id a stable internalId and records it
 * in locationsById and idsByInternalId. queryLocations asks the native service for internal ids
 * and resolves them through those maps. sourcesObserver handles source events on the location
 * thread: it recomputes the combined status, registers updated locations and forwards updates and
 * deletions to the native observers. Async queries run on the location thread, reply on the
 * caller's kind of thread, and stop early once cancelled is set.
 */
package com.quadarix.mapssdk;

import android.text.TextUtils;
import android.util.SparseArray;

import com.quadarix.livesdk.MPQuadaRixLiveLocationSource;
import com.quadarix.mapssdk.errors.MIError;
import com.quadarix.mapssdk.errors.MIErrorEnum;
import com.mapspeople.micommon.MIGroup;
import com.mapspeople.micommon.MILocation;
import com.mapspeople.micommon.MILocationService;
import com.mapspeople.micommon.MILocationSource;
import com.mapspeople.micommon.MILocationSourceStatus;
import com.mapspeople.micommon.MILocationsObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps track of the registered location sources and their locations, and queries
 * them through the native location service.
 */
class LocationManager {
  public static final String TAG = "ay";

  // The native location service needs the micommon library.
  static {
    NativeLibraryLoader.loadLibrary("micommon");
  }

  /**
   * volatile so the double-checked locking in getInstance never hands out a partly built instance.
   */
  public static volatile LocationManager instance = null;
  public MILocationService locationService = null;
  public MPLocationSource liveLocationSource = null;
  public MILocationSource locationSource = null;
  /**
   * Once set, pending update deliveries and async query callbacks are dropped.
   */
  public final AtomicBoolean cancelled = new AtomicBoolean();
  public static int initCount = 0;

  /**
   * Native observers registered through the merged source; each receives forwarded updates and
   * deletions.
   */
  public List<MILocationsObserver> observers = new ArrayList<>();
  public List<MPLocationSource> sources = new ArrayList<>();
  public MPLocationsObserver observer = null;
  public MPLocationsObserver sourcesObserver = null;

  public MPLocationSourceStatus status;
  public boolean locationsPaused = false;

  /**
   * locationsById and idsByInternalId together map a native internal id to a location: internalId
   * to id, then id to object.
   */
  public HashMap<String, MPLocation> locationsById = new HashMap<>();
  public SparseArray<String> idsByInternalId = new SparseArray<>();
  /**
   * Shared buffer that fetchLocations refills on each call.
   */
  public List<MPLocation> locationsBuffer = new ArrayList<>();

  public ArrayList<MIGroup> groups;
  /**
   * Searched by {@link #indexOfId(String)}.
   */
  public SparseArray<String> indexedIds = new SparseArray<>();
  public SparseArray<String> externalIds = new SparseArray<>();
  /**
   * Searched by indexOfName.
   */
  public SparseArray<String> lowercaseNames = new SparseArray<>();


  private LocationManager() {

    final HashMap<String, Boolean> loadedLibraries = NativeLibraryLoader.loadedLibraries;
    // The service, the merged source and sourcesObserver are only created when the micommon
    // library is recorded as loaded; otherwise all three stay null and status is never set.
    if (loadedLibraries != null && loadedLibraries.get("micommon") != null) {
      this.locationService = MILocationService.create();
      this.status = MPLocationSourceStatus.NOT_INITIALIZED;

      this.locationSource = new MILocationSource() {
        @Override
        public int sourceId() {
          // The merged source presents itself to the native side with id 0.
          return 0;
        }

        @Override
        public ArrayList<MILocation> getLocations() {
          final int defSize = 512;
          // While location data is not ready, the native side gets an empty list and
          // locationsPaused records the pause.
          if (!QuadaRix.isLocationDataReady()) {
            LocationManager.this.locationsPaused = true;
            return new ArrayList<>(defSize);
          }
          LocationManager.this.locationsPaused = false;
          // Capacity is the sum of the source sizes. Example: sources with 10, 0 and 5 locations
          // give 15; a total of 0 falls back to 512.
          int totalSize = 0;
          for (MPLocationSource source : LocationManager.this.sources) {
            totalSize += source.getLocations().size();
          }
          if (totalSize <= 0) {
            totalSize = defSize;
          }
          final ArrayList<MILocation> microLocations = new ArrayList<>(totalSize);
          for (MPLocationSource source : LocationManager.this.sources) {
            final List<MPLocation> locations = source.getLocations();
            // Registering before conversion ensures every location has an internalId entry in
            // idsByInternalId before the native side sees it.
            LocationManager.this.registerLocations(locations, source);
            for (MPLocation location : locations) {
              final MILocation microLocation = location.getMILocation();
              microLocations.add(microLocation);
            }
          }
          return microLocations;
        }

        @Override
        public void removeLocationsObserver(MILocationsObserver observer) {
          if (observer != null) {
            LocationManager.this.observers.remove(observer);
          }
        }

        @Override
        public void addLocationsObserver(MILocationsObserver observer) {
          if (observer != null) {
            // Removing first keeps a single entry per observer and moves a re-added observer to
            // the end.
            LocationManager.this.observers.remove(observer);
            LocationManager.this.observers.add(observer);
          }
        }

        @Override
        public MILocationSourceStatus status() {
          // Any status not listed maps to UNAVAILABLE.
          switch (LocationManager.this.status) {
            case AVAILABLE:
              return MILocationSourceStatus.AVAILABLE;
            case NOT_INITIALIZED:
              return MILocationSourceStatus.NOT_INITIALIZED;
            case INITIALISING:
              return MILocationSourceStatus.INITIALISING;
            case UNAVAILABLE:
              return MILocationSourceStatus.UNAVAILABLE;
            default:
              return MILocationSourceStatus.UNAVAILABLE;
          }
        }
      };

      if (this.sourcesObserver == null) {
        this.sourcesObserver = new MPLocationsObserver() {
          @Override
          public void onStatusChanged(MPLocationSourceStatus aStatus,
                                      MPLocationSource source) {
            // The combined status is recomputed from all sources rather than from the reporting
            // one. Example: one AVAILABLE and one UNAVAILABLE source give count 2, unavailable 1,
            // available 1; no rule for "all the same" or INITIALISING applies, so the result is
            // AVAILABLE. With no sources, unavailableCount equals count (0), giving UNAVAILABLE.
            TaskRunner.runOnLocationThread(() -> {
              final int count = LocationManager.this.sources.size();
              int availableCount = 0;
              int unavailableCount = 0;
              int initCount = 0;
              int noInitCount = 0;
              for (MPLocationSource s : LocationManager.this.sources) {
                switch (s.getStatus()) {
                  case INITIALISING:
                    ++initCount;
                    break;
                  case UNAVAILABLE:
                    ++unavailableCount;
                    break;
                  case NOT_INITIALIZED:
                    ++noInitCount;
                    break;
                  // Every status other than the three above, AVAILABLE included, counts as
                  // available.
                  default:
                    ++availableCount;
                    break;
                }
              }

              MPLocationSourceStatus status;
              if (unavailableCount == count) {
                status = MPLocationSourceStatus.UNAVAILABLE;
              } else if (initCount == count) {
                status = MPLocationSourceStatus.INITIALISING;
              } else if (noInitCount == count) {
                status = MPLocationSourceStatus.NOT_INITIALIZED;
              } else if (initCount > 0) {
                status = MPLocationSourceStatus.INITIALISING;
              } else if (availableCount > 0) {
                status = MPLocationSourceStatus.AVAILABLE;
              } else {
                status = MPLocationSourceStatus.UNAVAILABLE;
              }
              // Only the field is updated; no listener is told of the new combined status.
              if (status != LocationManager.this.status) {
                LocationManager.this.status = status;
              }
            });
          }

          @Override
          public void onLocationsUpdated(List<MPLocation> locations,
                                         MPLocationSource source) {
            if (locations == null) {
              return;
            }
            // Only updates check cancellation; deletions below are still processed after cancel.
            if (cancelled.get()) {
              return;
            }
            // The copy decouples the list from later changes by the caller. Registration happens
            // on the location thread before the native update is delivered.
            final List<MPLocation> copy = new ArrayList<>(locations);
            TaskRunner.runOnLocationThread(() -> {
              registerLocations(copy, source);
              final ArrayList<MILocation> microLocations = new ArrayList<>(copy.size());
              for (MPLocation location : copy) {
                final MILocation microLocation = location.getMILocation();
                // ArrayList.remove drops an earlier equal element, so each MILocation appears
                // once, at the position of its last occurrence.
                microLocations.remove(microLocation);
                microLocations.add(microLocation);
              }

              for (MILocationsObserver o : LocationManager.this.observers) {
                o.onLocationsUpdated(microLocations, LocationManager.this.locationSource);
              }
            });
          }

          @Override
          public void onLocationsDeleted(List<MPLocation> locations, MPLocationSource source) {
            if (locations == null) {
              return;
            }
            final List<MPLocation> copy = new ArrayList<>(locations);
            TaskRunner.runOnLocationThread(() -> {
              for (MPLocation location : copy) {
                // Both maps lose the entries before observers are told, so later queries cannot
                // resolve these internal ids.
                LocationManager.this.locationsById.remove(location.getId());
                LocationManager.this.idsByInternalId.remove(location.internalId);
              }
              final ArrayList<Integer> ids = new ArrayList<>(copy.size());
              for (MPLocation location : copy) {
                ids.add(location.internalId);
              }
              for (MILocationsObserver o : LocationManager.this.observers) {
                o.onLocationsDeleted(ids, LocationManager.this.locationSource);
              }
            });
          }
        };
      }
    }
  }

  public static LocationManager getInstance() {
    if (instance == null) {
      synchronized (LocationManager.class) {
        if (instance == null) {
          instance = new LocationManager();
        }
      }
    }
    return instance;
  }

  /**
   * Sources stay registered and only their caches are emptied; lowercaseNames and groups are not
   * touched.
   */
  public final void clearCache() {
    this.locationsById.clear();
    this.idsByInternalId.clear();

    this.indexedIds.clear();
    this.externalIds.clear();

    this.locationsBuffer.clear();

    for (MPLocationSource source : this.sources) {
      source.clearCache();
    }
  }

  public final boolean hasSources() {
    return !this.sources.isEmpty();
  }

  /**
   * Created on first request and reused afterwards.
   */
  public final MPLocationSource getLiveLocationSource() {
    if (this.liveLocationSource == null) {
      this.liveLocationSource = new MPQuadaRixLiveLocationSource();
    }
    return this.liveLocationSource;
  }

  /**
   * Returns the shared buffer itself, which the next call clears, so callers that keep the list
   * must copy it.
   */
  public final synchronized List<MPLocation> fetchLocations() {
    this.locationsBuffer.clear();
    for (MPLocationSource source : this.sources) {
      this.locationsBuffer.addAll(source.getLocations());
    }
    return this.locationsBuffer;
  }

  /**
   * The venue id is only checked for null; the reset then applies to every location of every
   * source.
   */
  public final void clearLocations(String venueId) {
    if (venueId == null) {
      return;
    }

    int i = this.sources.size();
    while (--i >= 0) {
      final List<MPLocation> locations = this.sources.get(i).getLocations();

      for (int k = locations.size(); --k >= 0; ) {
        MPLocation location = locations.get(k);
        location.resetCache();
        location.cachedData.clear();
        location.cachedName = null;
        location.cachedIcon = null;
        location.cachedIconUrl = null;
        // Sets bits 1, 2 and 3, adding 14 to the flags.
        location.dirtyFlags |= (1 << 1) | (1 << 2) | (1 << 3);
        location.cachedLabel = null;
        location.cachedBounds = null;
        location.cachedIconWidth = 0;
        location.cachedIconHeight = 0;
        location.cachedLabelWidth = 0;
        location.cachedInfo = null;
      }
    }
  }

  /**
   * Gets the {@link MPLocation} with the given ID.
   *
   * @return the {@link MPLocation} with the given ID
   */
  public final MPLocation getLocation(String id) {
    // A null or empty id gives null, as does an id that was never registered.
    if (TextUtils.isEmpty(id)) {
      return null;
    }
    return this.locationsById.get(id);
  }

  /** The locations on the given floor whose anchor lies in the area. */
  public final List<MPLocation> getLocations(MapExtend extend, int floor) {
    final List<MPLocation> result = new ArrayList<>();
    // Iterates over a copy because fetchLocations returns the shared buffer, which another call
    // could refill. A location matches when its floor equals floor, it has a point, and that point
    // lies in the extent.
    for (MPLocation location : new ArrayList<>(fetchLocations())) {
      final Point point = location.getPoint();
      if (location.getFloor() == floor && point != null && extend.contains(point.getLatLng())) {
        result.add(location);
      }
    }
    return result;
  }

  /**
   * Scans from the last position, so with duplicate values the highest index wins. The result is a
   * position in indexedIds, not a key.
   */
  public final int indexOfId(String id) {
    for (int i = this.indexedIds.size(); --i >= 0; ) {
      String str = this.indexedIds.valueAt(i);
      if (str != null && str.equals(id)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Example: the first location with id "a" gets a value from Utils.nextCounter, say 7, and this
   * source's id. A later object with id "a", even from another source, replaces it in the map but
   * keeps 7 and the original source id.
   */
  public final void registerLocations(List<MPLocation> locations, MPLocationSource source) {
    final int sourceId = source.getSourceId();
    for (int i = 0, count = locations.size(); i < count; ++i) {
      MPLocation location = locations.get(i);
      // Only the first registration of an id assigns internalId and sourceId. Later registrations
      // carry over the internalId and sourceId of the previously stored object.
      final MPLocation stored = this.locationsById.put(location.getId(), location);
      if (stored == null) {
        location.internalId = Utils.nextCounter();
        location.sourceId = sourceId;
      } else {
        location.internalId = stored.internalId;
        location.sourceId = stored.sourceId;
      }
      this.idsByInternalId.put(location.internalId, location.getId());
    }
  }

  public final int indexOfName(String name) {
    // Looks up keys 0 through size minus 1 and returns the first key whose stored lowercase name
    // equals name lowercased, or -1.
    for (int i = 0, count = this.lowercaseNames.size(); i < count; ++i) {
      final String lowerCase = this.lowercaseNames.get(i);
      if (lowerCase != null && name != null && lowerCase.equals(name.toLowerCase())) {
        return i;
      }
    }
    return -1;
  }


  public final void awaitLiveLocations(boolean fetchGeometry, OnResultReadyListener listener) {
    // With no sources registered the listener is never called.
    if (this.hasSources()) {
      MPQuadaRixLocationSource source = null;
      // If several MPQuadaRixLocationSource instances exist, the last one in the list is used.
      for (MPLocationSource locationSource : this.sources) {
        if (locationSource instanceof MPQuadaRixLocationSource) {
          source = (MPQuadaRixLocationSource) locationSource;
        }
      }
      if (fetchGeometry && source != null) {
        MPQuadaRixLocationSource locationSource = source;
        boolean ready = false;
        // AVAILABLE hands the listener to startLoading; UNAVAILABLE reports a network error at
        // once; any other status waits for the next status change.
        switch (locationSource.getStatus()) {
          case AVAILABLE:
            locationSource.startLoading(false, listener);
            ready = true;
            break;
          case UNAVAILABLE:
            listener.onResultReady(new MIError(MIErrorEnum.DATALOADER_LOCATIONS_NETWORK_ERROR));
            ready = true;
            break;
          default:
            break;
        }
        if (!ready) {
          // Replaces any existing internal status listener. It removes itself after the first
          // AVAILABLE or UNAVAILABLE, so the listener gets one result.
          locationSource.setInternalOnStatusChangeListener((status, src) -> {
            if (status == MPLocationSourceStatus.AVAILABLE) {
              listener.onResultReady(/*result*/null);
              locationSource.setInternalOnStatusChangeListener(null);
            } else if (status == MPLocationSourceStatus.UNAVAILABLE) {
              listener.onResultReady(new MIError(MIErrorEnum.DATALOADER_LOCATIONS_NETWORK_ERROR));
              locationSource.setInternalOnStatusChangeListener(null);
            }
          });
        }
      }
      // Without a QuadaRix location source, or without geometry, success is reported immediately
      // with a null result.
      if (!fetchGeometry || source == null) {
        listener.onResultReady(/*result*/null);
      }
    }
  }

  /**
   * Queries {@link MPLocation}s according to the given filter.
   *
   * @param filter the filter {@link MPFilter} to use
   * @return a list of matching {@link MPLocation}s
   */
  public final List<MPLocation> queryLocations(MPQuery query, MPFilter filter) {
    // Must run on the location thread, since it reads the maps that the observer callbacks change
    // there.
    Preconditions.checkOnLocationThread();
    final HashMap<String, MPLocation> locationsById = this.locationsById;
    final SparseArray<String> idsToLocation = this.idsByInternalId;
    final ArrayList<Integer> resultIds = this.locationService.getLocations(query.miQuery, filter.miFilter);
    final ArrayList<MPLocation> results = new ArrayList<>(resultIds.size());

    // Results keep the native order. An internal id with no mapping is skipped silently; an id
    // whose location is missing is logged and skipped.
    for (Integer count : resultIds) {
      final String id = idsToLocation.get(count);
      if (id != null) {
        final MPLocation location = locationsById.get(id);
        if (location != null) {
          results.add(location);
        } else {
          dbglog.LogE(TAG, "SHOULDN'T REFER TO LOCATION ID " + id + " THAT ARE NOT IN STORE");
        }
      }
    }

    return results;
  }

  public final void queryLocationsBulk(List<MPFilter> filters, OnBulkLocationsReadyListener listener) {
    // Read before the hop to the location thread so the reply goes to the same kind of thread as
    // the caller.
    final boolean onMainThread = TaskRunner.isMainThread();
    TaskRunner.runOnLocationThread(() -> {
      if (listener != null) {
        final List<List<MPLocation>> result = new ArrayList<>();
        // One default query is shared by all filters, giving one result list per filter in filter
        // order.
        final MPQuery query = new MPQuery.Builder().build();
        for (MPFilter filter : filters) {
          if (this.cancelled.get()) {
            // Cancellation part way through ends the task without calling the listener.
            return;
          }
          result.add(this.queryLocations(query, filter));
        }
        if (onMainThread) {
          TaskRunner.runOnMainThread(() -> listener.onLocationsReady(result, /*error*/null));
        } else {
          TaskRunner.runInBackground(() -> listener.onLocationsReady(result, /*error*/null));
        }
      }
    });
  }

  /**
   * Queries {@link MPLocation}s according to the given filter asynchronously.
   *
   * @param query the query {@link MPQuery} to use, or null
   * @param filter the filter {@link MPFilter} to use, or null
   * @param listener the listener to call when the query has completed
   */
  public final void queryLocationsAsync(MPQuery query, MPFilter filter, OnLocationsReadyListener listener) {
    final boolean mainThread = TaskRunner.isMainThread();
    // A null query or filter is replaced by a default one, so queryLocations always gets both.
    final MPQuery safeQuery = (query != null) ? query : new MPQuery();
    final MPFilter safeFilter = (filter != null) ? filter : new MPFilter();

    TaskRunner.runOnLocationThread(() -> {
      if (listener != null) {
        final List<MPLocation> locations = queryLocations(safeQuery, safeFilter);
        // The query has already run; cancellation only suppresses the callback.
        if (this.cancelled.get()) {
          return;
        }
        if (mainThread) {
          TaskRunner.runOnMainThread(() -> listener.onLocationsReady(locations, /*error*/null));
        } else {
          TaskRunner.runInBackground(() -> listener.onLocationsReady(locations, /*error*/null));
        }
      }
    });
  }

  /**
   * Sets user roles for the app.
   *
   * @param userRoles a list of user roles.
   */
  public static void setUserRoles(List<UserRole> userRoles) {
    // Sources of any other type are left unchanged.
    final MPLocationSource source = QuadaRix.getQuadaRixLocationSource();
    // Roles only apply to a QuadaRix location source, which is reloaded to take them into
    // account.
    if (source instanceof MPQuadaRixLocationSource) {
      final MPQuadaRixLocationSource mpSource = (MPQuadaRixLocationSource) source;
      mpSource.userRoles = userRoles;
      mpSource.reload();
    }
  }
}
