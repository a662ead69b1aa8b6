package ag.app.android.Injection;

/**
 * Provides the AGLogger (see AGLoggerModule_ProvidesLoggerFactory).
 */
public final class AGLoggerModule {
}
