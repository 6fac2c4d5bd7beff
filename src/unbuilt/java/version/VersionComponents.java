package version;

import components.ComponentInfo;
import components.Dependency;
import app.inappmessaging.ScheduledCancelListener;

import android.content.Context;

public final class VersionComponents {

  /**
   * Creates components for {@link LibraryVersionBase} defining a library name and its version.
   *
   * @param libraryName name of the library.
   * @param version version of the library's release.
   */
  public static ComponentInfo<?> libraryVersionComponent(String libraryName, String version) {
    // Built eagerly, so a null version throws NullPointerException here, at registration time.
    LibraryVersion lv = new LibraryVersion(libraryName, version);
    ComponentInfo.ComponentBuilder builder = ComponentInfo.builder(LibraryVersionBase.class);

    // Both factory methods use the same instantiation value.
    builder.instantiation = 1;
    ScheduledCancelListener factory = new ScheduledCancelListener(lv);
    builder.factory = factory;

    return builder.build();
  }

  /**
   * Creates components for {@link LibraryVersionBase} - defining a library name and its version.
   *
   * @param libraryName name of the library.
   * @param versionProvider version provider for the library's release,
   */
  public static ComponentInfo<?> contextVersionComponent(
      String libraryName, VersionProvider<Context> versionProvider) {
    ComponentInfo.ComponentBuilder builder = ComponentInfo.builder(LibraryVersionBase.class);
    builder.instantiation = 1;
    // Declared required because VersionComponent.process fetches Context from the container.
    Dependency d = Dependency.required(Context.class);
    builder.add(d);

    // The version is read later, when the component is processed. A provider returning null throws
    // NullPointerException at that point, not here.
    VersionComponent vc = new VersionComponent(libraryName, versionProvider);
    builder.factory = vc;

    return builder.build();
  }

  /**
   * The type parameter is not used; getVersion always takes a Context.
   */
  public interface VersionProvider<T> {
    public String getVersion(Context context);
  }
}
