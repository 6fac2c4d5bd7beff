/*
 * Declares no members; it only gathers the activity-level injector and entry-point interfaces that
 * ActivityComponent implements, so the activity graph can be reached through any one of them.
 */
package app.injection;

public abstract class ComponentBase implements navigation.NavActivityInjector, app.navigation.handlers.BaseActivityInjector, app.navigation.handlers.GalleryActivityInjector,
        factories.ViewModelFactories.ActivityEntryPoint, factories.ViewModelBuilderEntryPoint,
        managers.FragmentComponents.BuilderEntryPoint, managers.ViewComponents.BuilderEntryPoint, components.ComponentMarker {
}
