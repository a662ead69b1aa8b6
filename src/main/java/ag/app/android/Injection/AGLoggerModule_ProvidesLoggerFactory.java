/*
 * Supplies an AGLogger for injection. Each get() call takes the Context from applicationProvider
 * and constructs a new logger around it, so repeated calls yield separate logger objects.
 */
package ag.app.android.Injection;

import ag.app.android.Control.Logging.AGLogger;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class AGLoggerModule_ProvidesLoggerFactory implements Provider<AGLogger> {
  public final AGLoggerModule module;

  public final Provider<Context> applicationProvider;

  public AGLoggerModule_ProvidesLoggerFactory(AGLoggerModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final AGLogger get() {
    AGLoggerModule module = this.module;
    Context context = applicationProvider.get();
    // Fails with NullPointerException if the factory was given a null module; the Context has
    // already been fetched by then.
    Objects.requireNonNull(module);
    return new AGLogger(context);
  }
}
