/*
 * Injects the push messaging service with its notification handler and push token store, both
 * taken from application-level providers.
 */
package app.injection;

import com.bravevan.myapplication.notifications.firebase.FirebaseService;

import components.ComponentMarker;
import push.FirebaseServiceInjector;

/**
 * Depends only on the application component, since a service here has no activity or fragment
 * parent.
 */
public final class ServiceInjector implements FirebaseServiceInjector, ComponentMarker {
    public final ApplicationComponent appComponent;

    public ServiceInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectFirebaseService(FirebaseService firebaseService) {
        ApplicationComponent app = this.appComponent;
        firebaseService.notificationHandler = app.notificationHandlerProvider.get();
        firebaseService.pushTokenStore = app.pushTokenStoreProvider.get();
    }
}
