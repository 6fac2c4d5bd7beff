/*
 * Injects logged views with a layout helper and a new view logger, both drawn from the application
 * component.
 */
package app.injection;

import components.ComponentMarker;
import logging.ViewLogger;
import loggingview.LoggedView;
import loggingview.LoggedViewInjector;
import views.ViewFinder;

public final class ViewInjector implements LoggedViewInjector, ComponentMarker {
    public final ApplicationComponent appComponent;

    public ViewInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectViewHolder(LoggedView loggedView) {
        ApplicationComponent app = this.appComponent;
        loggedView.layoutHelper = app.layoutHelper();
        // A logger is built new for each view and requests the layout helper a second time; the
        // cast requires the application to be a BaseApplication.
        loggedView.viewLogger = new ViewLogger((BaseApplication) app.applicationContextModule.application, new ViewFinder(7), app.layoutHelper(), app.userPreferences());
    }
}
