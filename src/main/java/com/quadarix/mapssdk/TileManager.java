/*
 * Shows tiled floor plans for a venue on a GoogleMap, one floor overlay visible at a time.
 * Providers and overlays are created on the first showFloor for a floor and reused afterward. A
 * style change discards them all, deletes the cached tiles of a replaced non-default style and
 * re-shows the current floor. googleMap and basePath are read whenever an overlay is built.
 */
package com.quadarix.mapssdk;

import android.util.SparseArray;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.io.File;

/**
 * Keeps one tile overlay per floor; the floor number is used as the overlay's zIndex.
 */

final class TileManager {

    public GoogleMap googleMap;
    public Venue venue;
    public MapStyle mapStyle;
    private boolean usingDefaultStyle;
    public static TileManager instance;
    /**
     * getInstance throws IllegalStateException while this is false.
     */
    public static boolean initialized = false;
    public TileOverlay currentOverlay;
    /**
     * Keyed by floor; showFloor hides the overlays of other floors rather than removing them, so
     * revisiting a floor reuses its overlay.
     */
    public SparseArray<TileOverlay> overlays = new SparseArray<>();
    public SparseArray<MapTileProvider> tileProviders = new SparseArray<>();
    private int floor;

    private TileSize tileSize = TileSize.X2;
    public String basePath;
    public TileCacheStrategy cacheStrategy = TileCacheStrategy.PERSISTENT;
    public boolean fadeIn = true;
    /**
     * Folder of a replaced non-default style, whose cached tiles clearOverlays deletes.
     */
    private String previousStyleFolder = null;


    public TileManager() {}

    public static TileManager getInstance() {
        if (!initialized) {
            throw new IllegalStateException("MPTileManager not initialized");
        }
        return instance;
    }

    /**
     * Each provider captures the style folder and default-style flag when it is created, which is
     * why a style change must clear this cache.
     */
    private MapTileProvider getTileProvider(int floor)
    {
        if(tileProviders.get(floor) == null)
        {
            String url = venue.getTilesUrl();
            String style = mapStyle.getFolder();
            MapTileProvider tp = new MapTileProvider(basePath, url, style, floor, tileSize, usingDefaultStyle);
            tileProviders.append(floor, tp);
        }
        return tileProviders.get(floor);
    }

    private TileOverlay addTileOverlay(MapTileProvider tileProvider, int floor) {
        TileOverlayOptions options;
        options = new TileOverlayOptions();
        options.tileProvider(tileProvider);
        options.zIndex(floor);
        options.fadeIn(fadeIn);

        return googleMap.addTileOverlay(options);
    }

    private TileOverlay getOverlay(int floor)
    {
        return overlays.get(floor);
    }

    private void clearOverlays()
    {
        for (int i = 0; i < overlays.size(); i++) {
            TileOverlay overlay = overlays.valueAt(i);
            overlay.clearTileCache();
            overlay.remove();
        }
        overlays.clear();
        tileProviders.clear(); //clear tile providers
        currentOverlay = null;

        // If we switch map styles - remove the 'old' map style's cached tiles
        if (previousStyleFolder != null) {

            StringBuilder tmpStrBuilder = new StringBuilder();
            tmpStrBuilder.append(basePath);
            tmpStrBuilder.append(File.separator);
            tmpStrBuilder.append("tiles");
            tmpStrBuilder.append(File.separator);
            tmpStrBuilder.append(previousStyleFolder.replace('/', '_'));
            String tileDirectory = tmpStrBuilder.toString();

            // This is the same path MapTileProvider builds for a non-default style, so the old
            // style's tiles are removed.
            CacheHelper.getInstance().deleteFolder(tileDirectory);
        }
        // currentOverlay is null now, so showFloor skips its early return and builds a fresh
        // overlay with the current style.
        showFloor(floor);

    }

    public final void showFloor(int floor)
    {
        if(floor == this.floor && currentOverlay != null){
            currentOverlay.setVisible(true);
            return;
        }

        if (venue == null)
            return;

        TileOverlay currentOverlayBackup = currentOverlay;
        this.floor = floor;

        // With no style yet, this falls back to the venue default through setMapStyle, whose
        // clearOverlays re-enters showFloor for this floor.
        if(mapStyle == null)
            setMapStyle(null);

        TileOverlay overlay = getOverlay(floor);
        if (overlay == null) {
            overlay = addTileOverlay(getTileProvider(floor), floor);
            overlays.append(floor, overlay);
        }

        if (currentOverlayBackup != null)
        {
            currentOverlayBackup.setVisible(false);
        }
        overlay.setVisible(true);

        currentOverlay = overlay;

    }

    private boolean venueHasStyle(MapStyle style) {
        return venue != null && venue.getMapStyles().contains(style);
    }

    public final void setMapStyle(MapStyle style) {
        // An equal style is ignored. null selects the venue default, if there is one, and a style
        // listed by the venue replaces the current one. Any other style keeps the current one, but
        // every path past this check clears and rebuilds the overlays.
        if (mapStyle != null && mapStyle.equals(style)) {
            return;
        }

        if (style == null) {
            if (venue != null && venue.getDefaultMapStyle() != null) {
                usingDefaultStyle = true;
                mapStyle = venue.getDefaultMapStyle();
            }
        }


        if (venue != null && style != null && venueHasStyle(style)) {
            usingDefaultStyle = style.equals(venue.getDefaultMapStyle());
            if(mapStyle != null)
                previousStyleFolder = venue.getDefaultMapStyle().equals(mapStyle) ? null : mapStyle.getFolder();
            mapStyle = style;
        }

        clearOverlays();
    }
}
