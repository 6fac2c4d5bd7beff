package app.injection;

import factories.RetainedLifecycle;
import inject.CachedSuppliers;
import inject.InstanceSupplier;
import lifecycle.RetainedScope;

/**
 * Retained component: it outlives single activities and creates each activity component.
 */
public final class SingletonComponent extends RetainedComponentBase {
    public final ApplicationComponent applicationComponent;
    public final SingletonComponent self = this;
    /**
     * InstanceProvider builds a new RetainedLifecycle on every get. getViewModelRegistry reads
     * through the wrapper from CachedSuppliers.cached.
     */
    public final InstanceSupplier<RetainedScope> viewModelProvider = CachedSuppliers.cached(new InstanceProvider<>());

    public static final class InstanceProvider<T> implements InstanceSupplier<T> {
        @Override
        public final T get() {
            // This is an unchecked cast. T must be a type RetainedLifecycle satisfies, here
            // RetainedScope.
            return (T) new RetainedLifecycle();
        }
    }

    public SingletonComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final ActivityComponentBuilder newActivityComponent() {
        SingletonComponent singletonCImpl = this.self;
        ApplicationComponent applicationCImpl = this.applicationComponent;
        return new ActivityComponentBuilder(0, applicationCImpl, singletonCImpl);
    }

    @Override
    public final RetainedScope getViewModelRegistry() {
        return this.viewModelProvider.get();
    }
}
