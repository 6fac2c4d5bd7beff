/*
 * Component with two roles, each reading the fields differently. process, used by
 * contextVersionComponent, takes source as the library name and factory as a version provider
 * given the container's Context. create instead treats source as a component host and factory as a
 * request.
 */
package version;

import components.Component;
import components.ComponentContainer;
import requests.ComponentRequest;
import hosts.ComponentHost;
import processing.dependency.DependencyProcessor;

import android.content.Context;

public final class VersionComponent implements Component, DependencyProcessor {
  public final java.lang.Object source;
  public final java.lang.Object factory;

  public VersionComponent(java.lang.Object source, java.lang.Object factory) {
    this.source = source;
    this.factory = factory;
  }

  @Override
  public final java.lang.Object create() {
    return ((ComponentHost) source).registry.resolve((ComponentRequest) factory);
  }

  @Override
  public final java.lang.Object process(ComponentContainer container) {
    Context ctx = container.get(Context.class);
    String version = ((VersionComponents.VersionProvider) factory).getVersion(ctx);
    return new LibraryVersion((String) source, version);
  }
}
