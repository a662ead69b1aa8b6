/*
 * Wraps a single Firebase Performance trace created under the given name.
 */
package ag.app.android.Control.FirebaseUtils.Tracer;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

public final class FirebaseTracer {

    public final Trace myTrace;

    public FirebaseTracer(String traceName) {
        myTrace = FirebasePerformance.getInstance().newTrace(traceName);
    }

    /**
     * Adds one to the metric and then stops the trace.
     */
    public void increment(String metric) {
        myTrace.incrementMetric(metric, 1);
        stop();
    }

    public void stop() {
        myTrace.stop();
    }
}
