package com.quadarix.mapssdk;

import java.util.HashMap;

/** Keeps one cache per data set and knows which one, and which cache key, is in use. */
final class MPDataSetCacheManager {
    private static final MPDataSetCacheManager instance = new MPDataSetCacheManager();

    private final HashMap<String, MPDataSetCache> dataSets = new HashMap<>();
    public MPDataSetCache current;
    public String currentKey;

    public static MPDataSetCacheManager getInstance() {
        return instance;
    }

    public synchronized void switchDataSet(String dataSetId, String cacheKey) {
        MPDataSetCache dataSet = dataSets.get(dataSetId);
        if (dataSet == null) {
            dataSet = new MPDataSetCache(dataSetId);
            dataSets.put(dataSetId, dataSet);
        }
        current = dataSet;
        currentKey = cacheKey;
    }
}
