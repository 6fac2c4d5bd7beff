/*
 * Value object pairing a library name with a version string, compared by both fields.
 */
package version;

public final class LibraryVersion extends LibraryVersionBase {
  public final String name;
  public final String version;

  public LibraryVersion(String name, String version) {
    this.name = name;
    // The version must be non-null; the name is not checked, so a null name fails later in equals
    // or hashCode.
    if (version == null) {
      throw new NullPointerException("Null version");
    } else {
      this.version = version;
    }
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    // Equal to any LibraryVersionBase whose getters return the same name and version, not only to
    // LibraryVersion instances.
    if (o != this) {
      if (o instanceof LibraryVersionBase) {
        LibraryVersionBase other = (LibraryVersionBase) o;
        String otherName = other.getName();
        if (name.equals(otherName) && version.equals(other.getVersion())) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    int hashCode = name.hashCode();
    // Combines the two field hashes using a fixed multiplier.
    return (hashCode ^ 1000003) * 1000003 ^ this.version.hashCode();
  }

  @Override
  public final String toString() {
    return "LibraryVersion{libraryName=" + this.name + ", version=" + this.version + "}";
  }
}
