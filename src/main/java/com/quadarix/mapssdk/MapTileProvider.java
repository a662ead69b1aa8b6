/*
 * Supplies map tiles for one floor and style to a Google Maps tile overlay. getTile first looks
 * for a cached PNG under the style's tile directory. When none is found and the device is online,
 * it fills the collection URL template with style, x, y, zoom and floor and downloads the bytes.
 * It discards tiny responses and writes accepted tiles back to the same cache location for later
 * requests.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.File;
import java.util.HashMap;

class MapTileProvider implements TileProvider {

    private final String basePath;
    private final int floor;
    private final String style;
    private final URITemplate urlTemplate;
    private final TileSize tileSize;
    private final boolean defaultStyle;
    private final TileCacheStrategy cacheStrategy = TileCacheStrategy.PERSISTENT;

    private static final String logTag = "bl";

    // integer is floor number
    public MapTileProvider(String basePath, String collectionUrl, String style, int floor, TileSize tileSize, boolean defaultStyle) {
        this.basePath = basePath;
        this.style = style;
        this.floor = floor;
        this.tileSize = tileSize;
        this.defaultStyle = defaultStyle;

        urlTemplate = new URITemplate(collectionUrl);
    }

    private String tileFileName(int x, int y, int zoom) {
        StringBuilder builder = new StringBuilder();
        // For floor 2, zoom 18, x 5, y 7 the name is l2_z18_x5_y7.png; the floor is part of the
        // name because all floors share one directory.
        builder.append("l").append(floor).append("_z").append(zoom).append("_x").append(x).append("_y").append(y).append(".png");
        return builder.toString();
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {

        // Try reading tile from local storage first
        Tile t = NO_TILE;
        String fileName = tileFileName(x, y, zoom);
        String tileDirectory = getTileDirectory();
        if (CacheHelper.getInstance().hasFile(fileName, tileDirectory)) {
            byte[] data = CacheHelper.getInstance().readFile(fileName, tileDirectory);
            // An empty or unread cached file leaves t as NO_TILE, so the method falls through to
            // the network.
            if (data != null && data.length > 0) {
                t = new Tile(tileSize.dimension, tileSize.dimension, data);
            }
        }

        if (t != NO_TILE) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(logTag, "Returning local tile: x:" + x + "y: " + y + " z:" + zoom);
            }
            return t;
        }

        if (!QuadaRix.isOnline()) {
            // Returning null rather than NO_TILE tells the Maps SDK the tile is unavailable for
            // now rather than absent, so offline misses are not treated as blank tiles.
            return null;
        }


        HashMap<String, String> templateValues = new HashMap<>(5);

        String styleValue;
        switch (tileSize) {
            // The X2 size fetches from the style name with an _X2 suffix, for example style a
            // becoming a_X2, while the cache directory ignores tile size.
            case X2: {
                StringBuilder styleDirectoryBuilder = new StringBuilder();
                styleDirectoryBuilder.append(style).append("_X2");
                styleValue = styleDirectoryBuilder.toString();
            }
            break;
            default:
                styleValue = style;
                break;
        }
        templateValues.put("style", styleValue);
        templateValues.put("x", Integer.toString(x));
        templateValues.put("y", Integer.toString(y));
        templateValues.put("z", Integer.toString(zoom));
        templateValues.put("floor", Integer.toString(floor));

        String urlString = urlTemplate.generate(templateValues);

        ApiRequest.Builder builder = new ApiRequest.Builder(urlString);

        ApiRequest request = builder.build();


        byte[] data = HttpClient.getBytes(request);

        // Remote tiles of 334 bytes or less are treated as empty
        final int minTileDataSize = 334;
        // A missing response, or one of at most 334 bytes, also yields null and is not cached.
        if (data == null || data.length <= minTileDataSize) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(logTag, "Returning remote empty tile: x:" + x + "y: " + y + " z:" + zoom + "Tile data: " + (data != null ? data.length : 0));
            }
            return null;
        }

        Tile tile = new Tile(tileSize.dimension, tileSize.dimension, data);


        if (cacheStrategy.value >= TileCacheStrategy.TEMPORARY.value) {
            fileName = tileFileName(x, y, zoom);
            tileDirectory = getTileDirectory();
            CacheHelper.getInstance().writeFile(fileName, tileDirectory, data);
        }
        return tile;
    }

    /**
     * Default-style tiles live directly in basePath/tiles; any other style gets a subfolder named
     * after it with slashes turned into underscores, for example style a/b in basePath/tiles/a_b.
     */
    private String getTileDirectory() {
        StringBuilder tileDirectoryBuilder = new StringBuilder();

        tileDirectoryBuilder.append(basePath).append(File.separator).append("tiles");
        String tileDirectory = tileDirectoryBuilder.toString();

        // Default map style and its x2 alternative is saved in the same default style folder
        if (defaultStyle) {
            return tileDirectory;
        }

        tileDirectoryBuilder = new StringBuilder();
        tileDirectoryBuilder.append(tileDirectory).append(File.separator).append(style.replace('/', '_'));
        return tileDirectoryBuilder.toString();
    }
}
