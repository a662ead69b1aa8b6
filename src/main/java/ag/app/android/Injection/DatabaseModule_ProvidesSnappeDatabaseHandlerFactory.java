/*
 * Supplies the app's Database, creating a new one from the application Context on each get() call.
 */
package ag.app.android.Injection;

import ag.app.android.Control.Database.Database;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesSnappeDatabaseHandlerFactory implements Provider<Database<?>> {
  public final DatabaseModule module;

  public final Provider<Context> applicationProvider;

  public DatabaseModule_ProvidesSnappeDatabaseHandlerFactory(DatabaseModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Database<?> get() {
    DatabaseModule module = this.module;
    Context context = applicationProvider.get();
    // A null module throws NullPointerException here, after the Context lookup has already run.
    Objects.requireNonNull(module);
    return new Database<>(context);
  }
}
