package com.quadarix.mapssdk;

/** A cached data set (one solution): its files and where its map tiles come from. */
final class MPDataSetCache {
    private final FileCache fileCache;
    private String tileSource;

    public MPDataSetCache(String dataSetId) {
        this.fileCache = new FileCache(dataSetId);
    }

    public FileCache getFileCache() {
        return fileCache;
    }

    /** URL of the tile archive, or null while the data set names none. */
    public String getTileSource() {
        return tileSource;
    }
}
