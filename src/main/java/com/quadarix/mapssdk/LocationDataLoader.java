/*
 * Loads the locations dataset as JSON and keeps it as a LocationCollection in the inherited cache
 * under the current cache key. Parsing uses a Gson instance with a custom Geometry deserializer.
 * Each new list is merged into the collection already cached for the key, so callers see added,
 * updated and deleted lists relative to the previous load; a fresh collection is built when none
 * is cached. Changing the key switches the dataset cache to that key for the current solution.
 */
package com.quadarix.mapssdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

final class LocationDataLoader extends BaseDataLoader
{

    private Gson gson;


    /**
     * The cast relies on only LocationCollection values being stored under this key, which
     * storeData's cast keeps.
     */
    private LocationCollection getCollection() {
        return (LocationCollection) cache.get(cacheKey);
    }


    @Override
    public final void storeData(Object data ) {
        cache.put(cacheKey, (LocationCollection) data);
    }


    public final void setCacheKey(String key )
    {
        // Setting the same key again does nothing, so the dataset cache is only switched on a real
        // change.
        if (!cacheKey.equals(key)) {
            // Set new key
            cacheKey = key;
            // Each solution has its own cache, so pass the solution id along with the key
            String solutionId = QuadaRix.getSolution().getId();
            MPDataSetCacheManager.getInstance().switchDataSet(solutionId, key);
        }
    }


	@Override
	public final void loadData( OnMPDataReadyListener listener ) {
		loadWithKey( cacheKey, listener );
	}


    public LocationDataLoader()
    {
        // Configures the inherited caching options and the error codes used for parse and fetch
        // failures.
        cacheEnabled = true;
        cachePrefix = "_locations_";
        parseErrorCode = 1013;
        fetchErrorCode = 1015;

        // Create initial cacheKey
        cacheKey = CacheKeys.locations(null, null);

        // Geometry needs its own deserializer; all other fields use Gson defaults.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Geometry.class, new GeometryDeserializer());
        gson = gsonBuilder.create();
    }


    @Override
    public final Object parseJson(String data) throws IOException, JsonIOException, JsonSyntaxException {

        final List<Location> locationList = gson.fromJson(data, new TypeToken<ArrayList<Location>>() {}.getType());
        LocationCollection locCollection = getCollection();

        // If the JSON parses to null, the cached collection is returned unchanged, or null when
        // nothing was cached yet.
        if ( null != locationList ) {
            if (null != locCollection) {
                // Merge locations with previous dataset
                locCollection.update(locationList);
            } else {
                locCollection = new LocationCollection(locationList);
            }
        }
        return locCollection;
    }


    @Override
    public final Object parseStream(InputStream data) throws IOException, JsonIOException, JsonSyntaxException
    {
        // Same merge as parseJson, reading straight from the stream; the reader uses the platform
        // default charset.
        final List<Location> locationList = gson.fromJson(new InputStreamReader(data), new TypeToken<ArrayList<Location>>() {}.getType());
        LocationCollection locCollection = getCollection();

        if ( null != locationList ) {
            if (null != locCollection) {
                // Merge locations with previous dataset
                locCollection.update(locationList);
            } else {
                locCollection = new LocationCollection(locationList);
            }
        }
        return locCollection;
    }


	@Override
	public final Object getData()
	{
		// return the loaded collection
        return getCollection();
    }
}
