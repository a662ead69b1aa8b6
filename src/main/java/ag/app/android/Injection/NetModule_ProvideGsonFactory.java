/*
 * One Provider class serves two bindings selected by classId. The module is held as Object and
 * cast inside get() to the type its branch expects, so pairing a module with the wrong classId
 * fails with ClassCastException.
 */
package ag.app.android.Injection;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import javax.inject.Provider;

public final class NetModule_ProvideGsonFactory implements Provider<Object> {
  // 0 provides the Gson instance, any other value the Firebase Performance ConfigResolver
  public final int classId;

  public final Object module;

  @Override
  public final Object get() {
    switch (classId) {
      case 0: {
        Objects.requireNonNull((NetModule) module);
        GsonBuilder builder = new GsonBuilder();
        // UPPER_CAMEL_CASE maps a Java field such as bookingId to the JSON key BookingId, both
        // when writing and when reading.
        builder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        Gson gson = builder.create();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
      }
      default: {
        // The cast doubles as a type check; it does not reject null, but requireNonNull then
        // throws NullPointerException.
        Objects.requireNonNull((FirebasePerformanceModule) module);
        ConfigResolver configResolver = ConfigResolver.getInstance();
        Objects.requireNonNull(configResolver, "Cannot return null from a non-@Nullable @Provides method");
        return configResolver;
      }
    }
  }

  public NetModule_ProvideGsonFactory(Object module, int classId) {
    this.classId = classId;
    this.module = module;
  }
}
