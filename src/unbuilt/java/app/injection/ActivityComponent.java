/*
 * Serves as the per-activity dependency graph: it keeps the application-wide component, the
 * retained component and a reference to the activity, and from them builds child builders,
 * view-model factories and field-by-field injections for activities. Fragment and view builders
 * receive the same application and retained components plus this instance, so children reach
 * shared dependencies through the same parents. Some activity fields come from application
 * providers, and others, such as the binder and the event logger, are built new on every injection
 * call. The view-model factory pairs the fixed key set from viewModelKeys with a builder over the
 * application and retained components.
 */
package app.injection;

import com.bravevan.myapplication.ui.articles.details.gallery.GalleryActivity;
import com.bravevan.myapplication.ui.navigation.NavActivity;
import com.google.common.collect.M_2;

import activitymodule.ActivityReference;
import billing.revenuecat.RevenuecatHelpers;
import app.navigation.handlers.BaseActivity;
import entitlements.EntitlementChecker;
import factories.ViewModelFactories;
import fragmentcomponent.FragmentComponentBuilder;
import inject.ClassKeyMap;
import logging.EventLogger;
import loggingview.LogContext;
import paywall.PaywallConfig;
import paywall.PaywallCoordinator;
import preconditions.SizeChecks;
import purchases.ActivityBinder;
import purchases.BillingWrapper;
import viewcomponent.ViewComponentBuilder;
import viewmodelcomponent.ViewModelComponentBuilder;

public final class ActivityComponent extends ComponentBase {
    public final ApplicationComponent appComponent;
    /**
     * Alias of this, handed to the fragment and view builders so they are tied to this activity
     * graph.
     */
    public final ActivityComponent self = this;
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * Within this class it is used only to build a new ActivityBinder in each activity injection
     * method.
     */
    public final ActivityReference activity;

    public ActivityComponent(ApplicationComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityReference activity) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public final ViewModelFactories.FactoryFactory getFactory() {
        // The key set is rebuilt on every call, so each factory gets its own map of the 35 keys.
        ClassKeyMap viewModelKeys = viewModelKeys();
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(this.appComponent, this.activityRetainedComponent);
        return new ViewModelFactories.FactoryFactory(viewModelKeys, viewModelComponentBuilder);
    }

    @Override
    public final FragmentComponentBuilder getSavedStateBuilder() {
        // Passes self along with both parents, so the fragment-level graph is bound to this
        // particular activity graph.
        return new FragmentComponentBuilder(this.appComponent, this.activityRetainedComponent, this.self);
    }

    /**
     * Fills the same five fields as injectBaseActivity, then adds navigation state and a paywall
     * coordinator.
     */
    @Override
    public final void injectNavActivity(NavActivity navActivity) {
        ApplicationComponent app = this.appComponent;
        navActivity.userPreferences = app.userPreferences();
        navActivity.featureFlags = app.featureFlags();
        navActivity.activityBinder = new ActivityBinder(this.activity);
        navActivity.eventLogger = createLogger();
        navActivity.appServices = app.appServicesProvider.get();
        navActivity.navigationState = app.navigationStateProvider.get();
        // The coordinator is assembled new per injection; the billing wrapper and the entitlement
        // checker each take their own billingClientProvider.get() result, and the cast throws
        // ClassCastException unless the application object is a BaseApplication.
        navActivity.paywallCoordinator = new PaywallCoordinator((BaseApplication) app.applicationContextModule.application,
                new BillingWrapper(app.billingClientProvider.get()), new EntitlementChecker(app.billingClientProvider.get()),
                app.offersProvider.get(), new RevenuecatHelpers(), app.userRepository(), app.userPreferences(), new PaywallConfig());
    }

    /**
     * Sets the shared activity fields; each call creates a new binder and a new logger, while
     * appServices comes from the application provider.
     */
    @Override
    public final void injectBaseActivity(BaseActivity baseActivity) {
        ApplicationComponent app = this.appComponent;
        baseActivity.userPreferences = app.userPreferences();
        baseActivity.featureFlags = app.featureFlags();
        baseActivity.activityBinder = new ActivityBinder(this.activity);
        baseActivity.eventLogger = createLogger();
        baseActivity.appServices = app.appServicesProvider.get();
    }

    /**
     * Builds a new logger on each call from the application's log store and a context wrapping the
     * application; FragmentInjector also calls this, so fragments get their own logger instances
     * rather than sharing the activity's.
     */
    public final EventLogger createLogger() {
        ApplicationComponent app = this.appComponent;
        return new EventLogger(app.logStoreProvider.get(), new LogContext((BaseApplication) app.applicationContextModule.application));
    }

    /**
     * Unlike getFactory, returns the builder alone, without the view-model key set.
     */
    @Override
    public final ViewModelComponentBuilder getViewModelFactory() {
        return new ViewModelComponentBuilder(this.appComponent, this.activityRetainedComponent);
    }

    @Override
    public final ViewComponentBuilder getViewComponentBuilder() {
        return new ViewComponentBuilder(this.appComponent, this.activityRetainedComponent, this.self);
    }

    /**
     * Builds the set of registered view-model keys as a map in which every value is Boolean.TRUE,
     * so only whether a key is present matters.
     */
    @Override
    public final ClassKeyMap viewModelKeys() {
        // The expected size of 35 equals the number of entries added below; keep the two in step
        // when adding or removing a key.
        SizeChecks.checkNonNegative(35, "expectedSize");
        com.google.common.collect.v_2.a_2 builder = new com.google.common.collect.v_2.a_2<>(35);
        Boolean present = Boolean.TRUE;
        builder.b("N7.g", present);
        builder.b("d8.c", present);
        builder.b("J7.h", present);
        builder.b("j8.i", present);
        builder.b("O7.c", present);
        builder.b("d8.i", present);
        builder.b("d8.n", present);
        builder.b("W7.b", present);
        builder.b("R7.a", present);
        builder.b("R7.d", present);
        builder.b("R7.k", present);
        builder.b("M7.t", present);
        builder.b("b7.m", present);
        builder.b("t7.b", present);
        builder.b("d8.u", present);
        builder.b("a8.j", present);
        builder.b("R7.u", present);
        builder.b("U7.g", present);
        builder.b("b8.b", present);
        builder.b("d8.F", present);
        builder.b("K7.j", present);
        builder.b("i7.c", present);
        builder.b("D7.h", present);
        builder.b("com.bravevan.myapplication.ui.articles.feeds.search.b", present);
        builder.b("g8.s", present);
        builder.b("v7.g", present);
        builder.b("Z6.u", present);
        builder.b("e8.p", present);
        builder.b("S7.e", present);
        builder.b("k8.t", present);
        builder.b("R7.A", present);
        builder.b("e7.F", present);
        builder.b("L7.j", present);
        builder.b("L7.p", present);
        builder.b("m8.e", present);
        // The built map is wrapped so that getFactory can hand it to the factory.
        M_2 map = builder.a();
        return new ClassKeyMap<>(map);
    }

    /**
     * Gallery screens receive only appServices.
     */
    @Override
    public final void injectGalleryActivity(GalleryActivity galleryActivity) {
        galleryActivity.appServices = this.appComponent.appServicesProvider.get();
    }
}
