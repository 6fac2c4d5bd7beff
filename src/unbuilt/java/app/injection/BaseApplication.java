/*
 * Base application class that owns the application-level component holder and injects the concrete
 * application exactly once, before the framework's own onCreate runs.
 */
package app.injection;

import android.app.Application;

import com.bravevan.myapplication.AdvanceNewsApplication;

import components.ComponentContainer;
import managers.AppComponentHolder;

public abstract class BaseApplication extends Application implements ComponentContainer {
    /**
     * Guards onCreate so injection runs only once per instance, even if onCreate is called again.
     */
    public boolean initialized = false;
    public final AppComponentHolder componentManager = new AppComponentHolder(new Object() {});

    @Override
    public final Object getComponent() {
        return this.componentManager.getComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            // The casts throw unless the holder's component implements ApplicationInjector and
            // this object is the concrete application subclass.
            ApplicationInjector appComponent = (ApplicationInjector) this.componentManager.getComponent();
            AdvanceNewsApplication advanceNewsApplication = (AdvanceNewsApplication) this;
            appComponent.injectAdvanceNewsApplication(advanceNewsApplication);
        }
        super.onCreate();
    }
}
