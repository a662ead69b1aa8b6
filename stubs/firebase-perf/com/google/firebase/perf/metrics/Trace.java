// Stand-in for Firebase Performance (not served by Maven Central): a named trace counting metrics until it is stopped.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private boolean stopped;

    public Trace(String name) {
        this.name = name;
    }

    // A stopped trace records nothing more.
    public synchronized void incrementMetric(String metricName, long incrementBy) {
        if (!stopped) {
            Long current = metrics.get(metricName);
            metrics.put(metricName, (current == null ? 0 : current) + incrementBy);
        }
    }

    // Starting (again) lets the trace record metrics.
    public synchronized void start() {
        stopped = false;
    }

    public synchronized void stop() {
        stopped = true;
    }
}
