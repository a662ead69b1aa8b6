/*
 * Holds route graphs from the "graphs" key or the constructor and finds one by id.
 */
package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/**
 * @ignore
 * Container of route graphs.
 */
class GraphCollection implements MPModelBase {
    @SerializedName("graphs")
    public RouteGraph[] graphs;

    public GraphCollection(RouteGraph[] graphs) {
        this.graphs = graphs;
    }

    /**
     * Returns the first graph whose id matches ignoring case, or null if none does.
     */
    public final RouteGraph findGraph(String graphId) {
        RouteGraph graph = null;
        for(RouteGraph g : this.graphs) {
            if (g.graphId.equalsIgnoreCase(graphId)) {
                graph = g;
                break;
            }
        }
        return graph;
    }

}
