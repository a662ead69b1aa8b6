/*
 * Holds a routing graph read with Gson. Nodes are integer arrays holding fixed-point coordinates,
 * elevation and coded attributes; edges keep their attributes in a second array; there are also
 * role lists for access, a range string of immutable nodes, and node labels. Attribute positions
 * are found by scanning the key names of nodeMapping or edgeMapping the first time an index getter
 * sees a negative cached index, so accessors need those mappings filled. The access maps and the
 * immutable-node set are likewise built on first use and cached in fields.
 */
package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

final class RouteGraph {
    /**
     * Used as the tag of the error logged by parseIndexSet.
     */
    public static final String logTag = "z";

    //    Indices for node arrays
    private final static int POINT_DATA_IDX_LATITUDE = 0;
    private final static int POINT_DATA_IDX_LONGITUDE = 1;
    /**
     * Node attributes start right after these three slots, which is why node getters add 3 to a
     * key position.
     */
    private final static int POINT_DATA_IDX_ELEVATION = 2;

    @SerializedName("graphId")
    public String graphId;

    @SerializedName("graphArea")
    private PolygonGeometry graphArea;

    @SerializedName("nodeMapping")
    public IndexedStringTable nodeMapping;

    @SerializedName("edgeMapping")
    public IndexedStringTable edgeMapping;

    //    Per node: [int(lat * 1e7), int(lon * 1e7), elevation, attributes...]
    @SerializedName( "nodeData" )
    public int[][] nodeData;

    //    Pairs of (nodeIndex, access list)
    @SerializedName( "nodeAccess" )
    public AccessEntry[] nodeAccess;
    /**
     * Built lazily from nodeAccess by getNodeAccess; it stays null while nodeAccess is null or
     * empty.
     */
    public Map<Integer, List<String>> nodeAccessLists;

    //    Per edge: element 1 holds the edge attributes
    @SerializedName("edgeData")
    public int[][][] edgeData;

    //    Pairs of (edgeIndex, access list)
    @SerializedName("edgeAccess")
    public AccessEntry[] edgeAccess;
    public Map<Integer, List<String>> edgeAccessLists;

    @SerializedName("immutableNodes")
    public String immutableNodes;
    /**
     * Records that parsing was tried, so a string that failed, leaving the set null, is not parsed
     * again on every call.
     */
    private boolean immutableParsed;
    private BitSet immutableNodeSet;

    @SerializedName("nodeLabels")
    private NodeLabel[] nodeLabels;

    /**
     * -1 means not looked up yet; a key absent from the mapping stays -1, so every call repeats
     * the scan.
     */
    private int boundaryIndex = -1;
    private int floorNameIndex = -1;
    private int barrierIndex = -1;
    private int nodeWaitTimeIndex = -1;

    public static int counter = 0;

    private int flagsIndex = -1;
    private int highwayIndex = -1;
    private int distanceIndex = -1;
    private int edgeWaitTimeIndex = -1;
    private int contextIndex = -1;

    public RouteGraph() {
    }

    private int getBoundaryIndex() {
        if (boundaryIndex < 0)
            indexNodeKeys();
        return boundaryIndex;
    }

    public RouteCoordinate getCoordinate(int node) {
        // Coordinates are stored in units of 1e-7 degrees, so 525200000 becomes 52.52.
        int[] nodeDatum = nodeData[node];
        return new RouteCoordinate(
                nodeDatum[POINT_DATA_IDX_LATITUDE] * 1e-7,
                nodeDatum[POINT_DATA_IDX_LONGITUDE] * 1e-7,
                nodeDatum[ POINT_DATA_IDX_ELEVATION ]);
    }

    public float getDistance( int edge ) {
        // Edge attributes sit in the second element of each edge entry.
        int dataIdx = 1;
        int[] edgeDatum = edgeData[edge][dataIdx];
        if (distanceIndex < 0)
            indexEdgeKeys();
        // A stored value of 1500 yields 1.5 metres.
        int distance = edgeDatum[distanceIndex];
        return distance * 1.0e-3f; // distance from mm (int) to meter (float)
    }

    public int getEdgeWaitTime( int edge )
    {
        int [] attributes = edgeData[edge][1];
        if (edgeWaitTimeIndex < 0)
            indexEdgeKeys();
        return attributes[edgeWaitTimeIndex];
    }

    public int getBoundary(int node) {
        return nodeData[node][3 + getBoundaryIndex()];
    }

    public int getNodeWaitTime(int node) {
        int [] mysteryData = nodeData[node];
        if (nodeWaitTimeIndex < 0)
            indexNodeKeys();
        return mysteryData[3 + nodeWaitTimeIndex];
    }

    public List<String> getNodeAccess(int node) {
        if (nodeAccess == null) return null;
        if (nodeAccessLists == null)
            nodeAccessLists = toAccessMap(nodeAccess);
        // Null when the node has no entry in the access list.
        return nodeAccessLists == null ? null : nodeAccessLists.get(node);
    }

    public List<String> getEdgeAccess(int node) {
        if (edgeAccess == null) return null;
        if (edgeAccessLists == null)
            edgeAccessLists = toAccessMap(edgeAccess);
        return edgeAccessLists == null ? null : edgeAccessLists.get(node);
    }

    public HashMap<String, String> getNodeLabel(int node) {
        if (nodeLabels == null) return null;
        // Linear scan in which the first label with a matching node index wins.
        for (NodeLabel nodeLabel : nodeLabels)
            if (nodeLabel.nodeIndex == node)
                return nodeLabel.labels;
        return null;
    }

    public boolean isImmutable(int node) {
        // Parsed at most once; the flag also stops retries after a failed parse.
        if (immutableNodeSet == null && immutableNodes != null && !immutableParsed) {
            immutableNodeSet = parseIndexSet(immutableNodes);
            immutableParsed = true;
        }
        // False when no range string was given or it could not be parsed.
        return immutableNodeSet != null && immutableNodeSet.get(node);
    }

    private int getHighwayIndex() {
        if (highwayIndex < 0)
            indexEdgeKeys();
        return highwayIndex;
    }

    public int getContextIndex() {
        if (contextIndex < 0)
            indexEdgeKeys();
        return contextIndex;
    }

    public String getEdgeHighway(int edgeIndex) {
        // The edge stores a position in the value table of the highway key, and that position
        // selects the returned string.
        return edgeMapping.values[getHighwayIndex()][edgeData[edgeIndex][1][getHighwayIndex()]];
    }

    // Finds the attribute positions of the known edge keys
    private void indexEdgeKeys() {
        String [] keys = edgeMapping.keys;
        int end = keys.length;
        for (int i = 0; i < end; ++i) {
            // Unknown keys are ignored, and if a key repeats, the later position wins.
            switch (keys[i]) {
                case "flags" : flagsIndex = i; break;
                case "highway" : highwayIndex = i; break;
                case "context" : contextIndex = i; break;
                case "waittime" : edgeWaitTimeIndex = i; break;
                case "distance" : distanceIndex = i; break;
            }
        }
    }

    // Finds the attribute positions of the known node keys
    private void indexNodeKeys() {
        String [] keys = nodeMapping.keys;
        int end = keys.length;
        for (int i = 0; i < end; ++i) {
            switch (keys[i]) {
                case "waittime" : nodeWaitTimeIndex = i; break;
                case "boundary" : boundaryIndex = i; break;
                case "floorname" : floorNameIndex = i; break;
                case "barrier" : barrierIndex = i; break;
            }
        }
    }

    /**
     * Passes the cached map, which may still be null; checkAccess then builds a map for this call
     * only, without storing it.
     */
    public boolean isEdgeAccessible(int edge, List<String> roles) {
        return checkAccess( edgeAccess, edgeAccessLists, edge, roles );
    }

    public boolean isInGraphArea(Point point)
    {
        // False when there is no area or its coordinate list is empty.
        return graphArea != null
            && graphArea.coordinates.length > 0
            && graphArea.isInside(point);
    }

    public int getBarrierIndex() {
        if (barrierIndex < 0)
            indexNodeKeys();
        return barrierIndex;
   }

    private static Map<Integer, List<String>> toAccessMap(AccessEntry[] nodeAccess) {
        if (nodeAccess == null || nodeAccess.length <= 0)
            return null;
        // When two entries share an index, the later one replaces the earlier.
        HashMap<Integer, List<String>> accessArrays = new HashMap<>( nodeAccess.length );
        for (AccessEntry entry : nodeAccess)
            accessArrays.put(entry.index, entry.roles );
        return accessArrays;
    }

    public String getNodeFloorName(int coordinate) {
        // The node's boundary attribute is a position in the boundary key's value strings; an
        // empty value table yields an empty string.
        String [] levelNames =  nodeMapping.values[getBoundaryIndex() ];
        return levelNames.length > 0
                ? levelNames[nodeData[coordinate][3 + getBoundaryIndex()]]
                : "";
    }

    public boolean isNodeAccessible(int node, List<String> roles) {
        return checkAccess( nodeAccess, nodeAccessLists, node, roles );
    }

    private static boolean checkAccess(AccessEntry[] nodeAccess, Map<Integer, List<String>> nodeAccessMap, int node, List<String> roles) {
        if (nodeAccess == null)
            return false;
        // The map is built here when the caller has none; a null result means nothing to check, so
        // access is refused.
        if (nodeAccessMap == null && (nodeAccessMap = toAccessMap(nodeAccess)) == null)
            return false;
        List<String> nodeRoles = nodeAccessMap.get(node);
        // The stored list works as a deny list: with node roles [a, b], roles [c] give true and
        // roles [b] give false, while a node without an entry gives false.
        if ( nodeRoles != null) {
            if (roles != null)
                for (String role : roles) {
                    if ( nodeRoles.contains( role ))
                        return false;
                }
            return true;
        }
        return false;
    }

    private static BitSet parseIndexSet(String rangeString) {

        BitSet chosen = new BitSet();
        // -1 marks failure; it stays -1 only if the tokenizer cannot be created.
        int numMatches = -1;

        try {

            StringTokenizer tokenizer = new StringTokenizer( rangeString, "," );
            numMatches = 0;
            // Parsing stops at the first bad token.
            while (tokenizer.hasMoreTokens() && numMatches >= 0) {
                String token = tokenizer.nextToken();
                // "5-8" splits into two parts, "1-2-3" into three, which is rejected; "-3" gives
                // an empty first part whose parseInt throws.
                String [] parts = token.split( "-" );
                int min, max;

                switch (parts.length) {
                    case 1 : max = min = Integer.parseInt( parts[0] ); break;
                    case 2 : min = Integer.parseInt( parts[0] ); max = Integer.parseInt( parts[1] ); break;
                    default : min = max = -1;
                }

                // "5-" splits into just ["5"] because split drops trailing empty strings, so the
                // endsWith test is what rejects it.
                if (min < 0 || min > max || token.endsWith( "-" ))
                    numMatches = -1;
                else {
                    ++numMatches;
                    // Both ends are inclusive: "2-4,7" sets bits 2, 3, 4 and 7.
                    while (min <= max)
                        chosen.set(min++);
                }
            }
        }
        catch (Exception e) {
            dbglog.LogE(logTag, "Really, REALLY disappointed in your rangeString: " + rangeString );
            // Any parse exception discards the whole string.
            numMatches = -1;
        }

        // An empty string yields an empty set, and a non-empty one needs at least one range with
        // no failure; ",," has no tokens, so it returns null.
        if (numMatches == 0 && rangeString.isEmpty() || numMatches > 0 && !rangeString.isEmpty())
            return chosen;

        return null;
    }


    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
