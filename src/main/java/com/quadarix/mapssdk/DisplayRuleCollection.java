/*
 * Holds display rules from two sources, SDK and app, and merges them into one name-keyed map and a
 * list that readers query. Adding rules marks the owning store dirty and calls refresh. When
 * either store is dirty, refresh rebuilds the map and list under a write lock and recomputes
 * minZoomLevel; getRules refreshes before reading. App rules are put into the map after SDK rules,
 * so an app rule with the same lower-cased name replaces the SDK one. Single rules added through
 * addRule go to a separate pending store, read through getPendingRuleByName and not part of the
 * merged map.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class DisplayRuleCollection
{
    public static final  String                TAG                 = "aj";
    /**
     * Static, so one lock is shared by every instance of this class.
     */
    private static final ReentrantReadWriteLock lock               = new ReentrantReadWriteLock();
    public static final  int                   defaultMarkerIcon   = R.drawable.misdk_default_marker;

    public DisplayRuleStore sdkRules     = new DisplayRuleStore();
    public DisplayRuleStore appRules     = null;
    public DisplayRuleStore pendingRules = null;

    public List<LocationDisplayRule> ruleList        = new ArrayList<>();
    public HashMap<String, LocationDisplayRule> ruleMap = new HashMap<>();

    /**
     * Lowest positive zoom-on level among the merged rules; it starts at 13 and only changes when
     * some rule has a level above 0 and below 22.
     */
    public float minZoomLevel = 13.f;

    /**
     * Fallback rule built once per collection: a 20x20 vector marker icon, visible, with icon and
     * label shown from zoom 18.
     */
    public LocationDisplayRule defaultRule = new LocationDisplayRule.Builder("sdk_default_displayrule")
            .setVectorDrawableIcon(defaultMarkerIcon, 20, 20)
            .setVisible(true)
            .setZoomLevelOn(18.f)
            .setLabelZoomLevelOn(18.f)
            .build();

    public LocationDisplayRule activeRule = null;


    public DisplayRuleCollection()
    {
    }

    /*** Private Display Rule Methods ***/

    private DisplayRuleStore getPendingRules() {
        if (null == pendingRules) {
            pendingRules = new DisplayRuleStore();;
        }
        return pendingRules;
    }

    /**
     * Also creates the app store on first use, so rebuildRuleList, which only runs after this
     * check, can read appRules without a null check.
     */
    private boolean hasChanges()
    {
        if (null == appRules) {
            appRules = new DisplayRuleStore();;
        }
        return (sdkRules.dirty || appRules.dirty);
    }


    private void rebuildRuleList()
    {
        ruleList.clear();
        ruleMap.clear();
        // SDK rules go in first and app rules second, so with equal keys the app rule wins;
        // ruleList then takes the map values in HashMap iteration order, which has no stable
        // ordering.
        ruleMap.putAll(sdkRules.rulesByName);
        ruleMap.putAll(appRules.rulesByName);
        ruleList.addAll(ruleMap.values());
        // Clearing both dirty flags means later refreshes rebuild nothing until another add
        // succeeds.
        sdkRules.dirty = false;
        appRules.dirty = false;
    }


	/**
	 * Worked example: rules at 18, 0 and 15 give 15, since 0 is ignored; if every rule is at 0 or
	 * at least 22, or the list is empty, the previous minZoomLevel stays.
	 */
	private void updateMinZoomLevel()
	{
		float _tempZoomLevel = 22.f;
		boolean updateMinZoomLevel = false;
		
		for ( LocationDisplayRule rule : ruleList ) {
			float zoomLevel = rule.getZoomLevelOn();
			if ( ( zoomLevel < _tempZoomLevel ) && ( zoomLevel > 0.f ) ){
				_tempZoomLevel = zoomLevel;
				updateMinZoomLevel = true;
			}
		}
		if ( updateMinZoomLevel ) {
			minZoomLevel = _tempZoomLevel;
		}
	}




    /*** Public Display Rule Methods ***/

    public final DisplayRuleStore getAppRules() {

        if ( null == appRules ) {
            appRules = new DisplayRuleStore();;
        }
        return appRules;
    }


    /**
     * Refreshes without requesting a view invalidation, then returns the shared list object
     * itself, the same one that later rebuilds clear and refill.
     */
    public final List<LocationDisplayRule> getRules()
    {
        // Ensure rules are up to date.
        refresh( false );

        try {
            lock.readLock().lock();
            return ruleList;
        } finally {
            lock.readLock().unlock();
        }
    }


    public final LocationDisplayRule getRuleByName(String name)
    {
        if (null != name) {
            try {
                lock.readLock().lock();
                // Keys are lower-cased with the root locale, matching how DisplayRuleStore stores
                // names, so lookup ignores case.
                return ruleMap.get(name.toLowerCase(Locale.ROOT));
            } finally {
                lock.readLock().unlock();
            }
        } else {
            return null;
        }
    }


    public final boolean addRules(List<LocationDisplayRule> rules, boolean isAppDisplayrule) {

        if ((null == rules) || rules.isEmpty()) {
            return false;
        }

        // The app store is created on demand; SDK rules go straight into sdkRules.
        boolean addResult = ((isAppDisplayrule) ? getAppRules().addRules(rules) : sdkRules.addRules(rules));

        // Only refreshes when at least one rule had a non-null name and was stored.
        if ( addResult ) {

            // rebuild the hashmap, hash key = rule.name.lowercase
            refresh(true);
        }

        return addResult;
    }


	public final LocationDisplayRule getPendingRuleByName( String name )
	{
        if (null != name) {
            // Searches only the pending store, which getPendingRules creates on first use.
            return getPendingRules().getRule(name);
        } else {
            return null;
        }
	}


    public final boolean addRule(LocationDisplayRule rule)
    {
        if ( null == rule ){
            return false;
        }

        boolean addResult = getPendingRules().addRule(rule);

        if ( addResult ){
            refresh( true );
        }
        return addResult;
    }


    /**
     * Takes the write lock to rebuild whether invalidateView is true or false; getRules passes false.
     */
    public final void refresh( boolean invalidateView )
    {
        // Cheap dirty check before locking; with nothing changed, the list, map and minZoomLevel
        // are left as they are.
        if ( hasChanges() ){

            try {
                lock.writeLock().lock();
                rebuildRuleList();
                updateMinZoomLevel();
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

}
