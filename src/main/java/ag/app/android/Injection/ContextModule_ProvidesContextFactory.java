/*
 * Hands out the Context stored in a ContextModule, returning that same stored object on every
 * get() call.
 */
package ag.app.android.Injection;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextModule_ProvidesContextFactory implements Provider<Context> {
  public final ContextModule module;

  public ContextModule_ProvidesContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public final Context get() {
    Context context = module.context;
    // A null Context in the module makes every get() throw NullPointerException with this message
    // rather than inject null.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
