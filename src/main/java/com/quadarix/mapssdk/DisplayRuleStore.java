/*
 * Keeps display rules keyed by lower-cased name and tracks with a dirty flag whether anything was
 * stored since the last clear or since a reader reset the flag. Each stored rule without a
 * revision gets one from a counter shared by all stores, so later additions receive larger numbers
 * until the counter wraps.
 */
package com.quadarix.mapssdk;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

final class DisplayRuleStore
{
    public static final String TAG               = "ak";

    /**
     * Last revision handed out, shared by every store.
     */
    private static       int   revisionCounter   = 0;

    public  HashMap<String, LocationDisplayRule>   rulesByName = new HashMap<>();
    public  boolean													   dirty        = false;


    public DisplayRuleStore()
    {
    }

	
    /**
     * Wraps to 0 at Integer.MAX_VALUE before incrementing, so results run from 1 to MAX_VALUE and
     * then restart at 1 instead of overflowing to a negative number.
     */
    public static int nextRevision()
    {
        if( revisionCounter == Integer.MAX_VALUE ){
            revisionCounter = 0;
        }
        return ++revisionCounter;
    }


    public final void clear()
    {
        rulesByName.clear();
        dirty = false;
    }


    public final LocationDisplayRule getRule(String name)
    {
        if (null == name) {
            return null;
        }
        return rulesByName.get(name.toLowerCase(Locale.ROOT));
    }


    public final boolean addRule(LocationDisplayRule rule)
    {
        if (null == rule) {
            return false;
        }
        String ruleName = rule.getName();
        if (null != ruleName) {
            if (!rule.hasRevision()) {
                rule.revision = nextRevision();
            }
            // A rule with the same lower-cased name replaces the earlier one.
            rulesByName.put(ruleName.toLowerCase(Locale.ROOT), rule);
            dirty = true;
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns true if at least one rule was stored; rules with a null name are skipped without
     * stopping the loop. A null or empty list returns false and leaves dirty untouched.
     */
    public final boolean addRules(List<LocationDisplayRule> ruleList)
    {
        if ( null == ruleList ) {
            return false;
        }
        if (!ruleList.isEmpty()) {
            boolean added = false;
            for (LocationDisplayRule rule : ruleList) {
                if ( addRule(rule) ) {
                    added = true;
                }
            }
            if (added) {
                dirty = true;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
