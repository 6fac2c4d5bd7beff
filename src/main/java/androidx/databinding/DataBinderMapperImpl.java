package androidx.databinding;

/** Normally generated in the app module: the mapper DataBindingUtil loads, holding the app's own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Registers the app module's own mapper, so its layouts' bindings resolve through this one.
   */
  DataBinderMapperImpl() {
    addMapper(new com.bravevan.myapplication.DataBinderMapperImpl());
  }
}
