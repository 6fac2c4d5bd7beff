/*
 * Receives the result of the configuration request and acts on it. A body that is not valid JSON
 * clears the stored configuration and is reported as an error. A valid body is stored, and when a
 * callback was given it is loaded and used to switch the global exception handler and the events
 * manager on or off. Every outcome ends with the manager's listeners hearing of success or
 * failure.
 */
package config;

import errors.ConfigError;
import events.EventsConfig;
import events.EventsManager;
import listeners.ConfigListener;
import logging.Logger2;

import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.utils.d_2;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigResponseHandler implements HttpManager.NetworkResponse {
    public final ConfigManager configManager;
    public final ConfigCallback callback;

    public ConfigResponseHandler(ConfigManager configManager, ConfigCallback callback) {
        this.configManager = configManager;
        this.callback = callback;
    }

    /**
     * Transport failures go to the optional callback and to every listener, carrying the HTTP
     * error's message.
     */
    @Override
    public final void onError(HttpError error) {
        if (callback != null) {
            callback.onError(new ConfigError(error.mMessage, 5));
        }
        configManager.notifyError(error.mMessage);
    }

    @Override
    public final void onResponse(HttpResponse response) {
        // The parsed object is discarded; this parse only checks that the body is JSON before
        // anything is stored.
        try {
            new JSONObject(response.mMessage);
        } catch (JSONException e) {
            Logger2.i("ConfigManager", "");
            // Stores an empty string under the configuration key, so a later loadCachedConfig
            // finds nothing to load.
            d_2.e(configManager.context, "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY", "");
            if (callback != null) {
                callback.onError(new ConfigError(e.getMessage(), 5));
            }
            configManager.notifyError(e.getMessage());
            return;
        }

        String body = response.mMessage;

        Logger2.i("ConfigManager", body);
        // The raw body is stored, and parsing into configJson is left to loadCachedConfig.
        d_2.e(configManager.context, "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY", body);

        // Components are set up only when a callback exists; a fetch started by setPublisher
        // passes null and skips this step, while the listeners below are still notified.
        if (callback != null) {
            System.currentTimeMillis();

            //Loading the new configuration
            ((ConfigManager) callback.configManager).loadCachedConfig();

            //Setting up the different component according to the configuration
            setupComponents((ConfigManager) callback.configManager,
                    (TBLGlobalUncaughtExceptionHandler) callback.exceptionHandler,
                    (EventsManager) callback.eventsManager);
        }
        //Call the listeners
        for (ConfigListener listener : configManager.listeners) {
            listener.onConfigReady();
        }
    }

    /**
     * Reads "setGUEH" and "eventsManagerEnable", both defaulting to true, and
     * "eventsManagerMaxQueue", defaulting to the current maximum.
     */
    private void setupComponents(ConfigManager configManager, TBLGlobalUncaughtExceptionHandler exceptionHandler, EventsManager eventsManager) {
        if (exceptionHandler != null) {
            boolean setGUEHConfig = configManager.getBooleanConfigValue(null, "setGUEH", true);
            if (setGUEHConfig && !exceptionHandler.e) {
                exceptionHandler.b();
            } else if (!setGUEHConfig && exceptionHandler.e) {
                Thread.setDefaultUncaughtExceptionHandler(exceptionHandler.b_4);
                exceptionHandler.e = false;
            }
        } else {
            Logger2.j("ConfigManager", "Trying to setup GUEH but it's null.");
        }

        if (eventsManager != null) {
            boolean enabled = configManager.getBooleanConfigValue(null, "eventsManagerEnable", true);
            synchronized (eventsManager) {
                eventsManager.enabled = enabled;
            }

            int eventsMaxSize;
            synchronized (eventsManager) {
                eventsMaxSize = EventsConfig.maxQueueSize;
            }

            // A non-numeric value makes Integer.valueOf throw NumberFormatException, which leaves
            // before the queue size is written and before the listeners are notified.
            eventsMaxSize = Integer.valueOf(configManager.getConfigValue(null, "eventsManagerMaxQueue", String.valueOf(eventsMaxSize)));
            synchronized (eventsManager) {
                EventsConfig.maxQueueSize = eventsMaxSize;
            }
        } else {
            Logger2.j("ConfigManager", "Trying to setup EventsManager, but it's null.");
        }
    }
}
