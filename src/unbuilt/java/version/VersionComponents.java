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
    LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
    ComponentInfo.ComponentBuilder builder = ComponentInfo.builder(LibraryVersionBase.class);

    // Both factory methods use the same instantiation value.
    builder.instantiation = 1;
    ScheduledCancelListener factory = new ScheduledCancelListener(libraryVersion);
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
    Dependency contextDependency = Dependency.required(Context.class);
    builder.add(contextDependency);

    // The version is read later, when the component is processed. A provider returning null throws
    // NullPointerException at that point, not here.
    VersionComponent factory = new VersionComponent(libraryName, versionProvider);
    builder.factory = factory;

    return builder.build();
  }

  /**
   * The type parameter is not used; getVersion always takes a Context.
   */
  public interface VersionProvider<T> {
    public String getVersion(Context context);
  }
}
