/*
 * Holds the application component for state that outlives a single activity instance, and hands
 * out activity component builders and a view-model registry. The registry comes from one supplier
 * field created together with the component, which wraps a provider that constructs a
 * RetainedLifecycle.
 */
package app.injection;

import factories.RetainedLifecycle;
import inject.CachedSuppliers;
import inject.InstanceSupplier;
import lifecycle.RetainedScope;

public final class ActivityRetainedComponent extends RetainedComponentBase {
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponent self = this;
    /**
     * This one supplier instance serves every getViewModelRegistry call on this component.
     */
    public final InstanceSupplier<RetainedScope> viewModelProvider = CachedSuppliers.cached(new InstanceProvider<>());

    public static final class InstanceProvider<T> implements InstanceSupplier<T> {
        @Override
        public final T get() {
            // The cast is unchecked: a ClassCastException surfaces only where the result is used,
            // if T is not a type a RetainedLifecycle can be assigned to.
            return (T) new RetainedLifecycle();
        }
    }

    public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final ActivityComponentBuilder newActivityComponent() {
        // Each builder gets the shared application component and this retained component as its
        // parents.
        return new ActivityComponentBuilder(0, this.applicationComponent, this.self);
    }

    @Override
    public final RetainedScope getViewModelRegistry() {
        return this.viewModelProvider.get();
    }
}
