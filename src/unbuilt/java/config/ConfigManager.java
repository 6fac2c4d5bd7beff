/*
 * Holds a JSON configuration keyed by placement, fills it from a stored string or a remote fetch,
 * and serves string and boolean lookups over it. fetchRemoteConfig builds the request URL and
 * hands the response to ConfigResponseHandler, which stores the body and calls loadCachedConfig to
 * parse it into configJson. Lookups and writes share configJson and the valueRead flag; once any
 * lookup has read a value, loadCachedConfig stops replacing the configuration. Failures reach
 * every registered ConfigListener through notifyError.
 */
package config;

import errors.ConfigError;
import listeners.ConfigListener;
import logging.Logger2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.utils.TBLExtraProperty;
import com.taboola.android.utils.TBLSdkDetailsHelper;
import com.taboola.android.utils.d_2;
import com.taboola.lightnetwork.protocols.http.HttpManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager {

    /**
     * Set by getConfigValue whenever it answers from configJson; once true, loadCachedConfig
     * returns without loading.
     */
    public boolean valueRead;
    /**
     * Top-level keys are placement names plus "placementDefault" and "placementUnknown", each
     * mapping to an object of string values; null until loaded or first written.
     */
    public JSONObject configJson;
    /**
     * Notified of errors and of a ready configuration; as a concurrent queue it can be iterated
     * while listeners are added or removed.
     */
    public ConcurrentLinkedQueue<ConfigListener> listeners;

    public Context context;
    public TBLNetworkManager network;

    /**
     * Builds the fetch URL from the publisher, an identifier and the encoded app, SDK and OS
     * versions; any failure, including an empty publisher, surfaces as the same Exception message.
     */
    public String buildConfigUrl(String publisherId, String uniqueIdentifier) throws Exception {
        try {
            if (TextUtils.isEmpty(publisherId)) {
                throw new Exception("Unable to create configuration URL");
            }
            // Replaces the first three characters of the identifier with "tci", so "abcdef"
            // becomes "tcidef"; identifiers shorter than three characters are sent unchanged and a
            // missing one as an empty value.
            String uiValue = !TextUtils.isEmpty(uniqueIdentifier) ?
                    (uniqueIdentifier.length() >= 3 ? "tci" + uniqueIdentifier.substring(3) : uniqueIdentifier) :
                    "";
            return "https://cdn.taboola.com/mobile-config/" +
                    publisherId +
                    "/confV1_0/taboolaConfig.json" +
                    "?ui=" +
                    uiValue +
                    "&appv=" +
                    Uri.encode(TBLSdkDetailsHelper.getAppVersion(context)) +
                    "&sdkv=" +
                    Uri.encode("4.0.9") +
                    "&osv=" +
                    Uri.encode(Build.VERSION.RELEASE);
        } catch (Exception e) {
            // Rethrows with a fixed message, so callers see only this text and not the cause.
            throw new Exception("Unable to create configuration URL");
        }
    }

    /**
     * Fetch the remote configuration. Will write this configuration to the shared preferences
     * and the listeners will be notified once the configuration has been updated
     */
    public void fetchRemoteConfig(ConfigCallback callback) {
        // Without a stored publisher there is nothing to fetch, and neither the callback nor any
        // listener is told.
        String publisher = d_2.b(context, "com.taboola.android.CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY", (String) null);

        if (TextUtils.isEmpty(publisher)) {
            Logger2.i("ConfigManager", "getConfigFromRemote | publisher is N/A. Will not fetch configuration.");
            return;
        }

        Logger2.i("ConfigManager", "getConfigFromRemote | publisher = " + publisher);
        final HttpManager httpManager = network.getHttpManager();
        String uniqueIdentifier = d_2.b(context, "com.taboola.android.CONFIGURATION_UNIQUE_ID", (String) null);
        // The identifier is generated once and stored, so later fetches send the same value.
        if (TextUtils.isEmpty(uniqueIdentifier)) {
            uniqueIdentifier = UUID.randomUUID().toString();
            d_2.e(context, "com.taboola.android.CONFIGURATION_UNIQUE_ID", uniqueIdentifier);
        }

        String url;
        try {
            // On a URL failure both the optional callback and all listeners get the error, and no
            // request is made.
            url = buildConfigUrl(publisher, uniqueIdentifier);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(new ConfigError(e.getMessage(), 5));
            }
            notifyError(e.getMessage());
            return;
        }

        Logger2.i("ConfigManager", "getConfigFromRemote: " + url);
        // The handler receives this manager so it can store the result and notify the listeners.
        httpManager.get(url, new ConfigResponseHandler(this, callback));
    }

    /**
     * Resolves a key in three steps: a non-empty value under the named placement, else the value
     * under "placementDefault", else defaultValue. Keys mapping to PBLOB or DARK_MODE skip the
     * configuration and always return defaultValue. For example, with configuration
     * {"placementDefault":{"k":"1"}}, getConfigValue("p","k","0") finds no "p" object and returns
     * "1"; any exception also yields defaultValue.
     */
    public String getConfigValue(String placementName, String key, String defaultValue) {
        try {
            TBLExtraProperty tblExtraProperty = TBLExtraProperty.getExtraProperty(key);
            boolean isExtraProperty = tblExtraProperty.equals(TBLExtraProperty.PBLOB) ||
                    tblExtraProperty.equals(TBLExtraProperty.DARK_MODE);
            if (!isExtraProperty && configJson != null) {
                String configValue = null;
                JSONObject jsonPlacement = null;
                if (placementName != null) {
                    jsonPlacement = configJson.optJSONObject(placementName);
                }
                // An empty or missing value under the placement falls through to the default
                // placement instead of being returned.
                if (jsonPlacement != null) {
                    configValue = jsonPlacement.optString(key, null);
                    if (!TextUtils.isEmpty(configValue)) {
                        valueRead = true;
                        return configValue;
                    }
                }

                // Once "placementDefault" exists the answer comes from it, and valueRead is set
                // even when the key is absent there and defaultValue is returned.
                jsonPlacement = configJson.optJSONObject("placementDefault");
                if (jsonPlacement != null) {
                    valueRead = true;
                    return jsonPlacement.optString(key, defaultValue);
                }
            }
        } catch (Exception e) {
            Log.e("ConfigManager", "getConfigValue | error: " + e.getMessage());
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Stores a new publisher and starts a fetch without a callback; a null, empty or unchanged
     * publisher does nothing.
     */
    public void setPublisher(String publisherId) {
        String currentPublisher = d_2.b(context, "com.taboola.android.CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY", null);
        currentPublisher = TextUtils.isEmpty(currentPublisher) ? "" : currentPublisher;

        if (!TextUtils.isEmpty(publisherId) && !publisherId.equals(currentPublisher)) {
            d_2.e(context, "com.taboola.android.CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY", publisherId);
            fetchRemoteConfig(null);
        }
    }

    /**
     * The default travels through getConfigValue as "true" or "false"; Boolean.parseBoolean then
     * returns true only for a case-insensitive "true", so a stored "yes" reads as false even when
     * defaultValue is true.
     */
    public boolean getBooleanConfigValue(String placementName, String key, boolean defaultValue) {
        String value = String.valueOf(defaultValue);
        return Boolean.parseBoolean(getConfigValue(placementName, key, value));
    }

    /**
     * Returns null when nothing is loaded, and an empty string if serialization throws.
     */
    public String getConfigJson() {
        if (configJson == null) {
            return null;
        } else {
            try {
                return configJson.toString();
            } catch (Exception e) {
                Logger2.j("ConfigManager", "getConfigurationAsJsonString | " + e.getMessage());
                return "";
            }
        }
    }

    /**
     * Load cached configuration from the shared preferences if a configuration is found
     */
    public void loadCachedConfig() {
        if (valueRead) {
            Logger2.i("ConfigManager", "Someone already used a value from ConfigManager, not loading new configuration.");
            return;
        }

        // Parsing happens only while configJson is null; a configuration that is already loaded is
        // left as is, even if a newer string has been stored.
        if (configJson == null) {
            String cachedConfig = d_2.b(context, "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY", (String) null);

            if (TextUtils.isEmpty(cachedConfig)) {
                Logger2.j("ConfigManager", "Cached configuration is empty");
                return;
            }

            JSONObject jsonObj = null;

            try {
                // Only the object under "taboolaConfig" is kept; if that key is missing or parsing
                // fails, jsonObj stays null.
                jsonObj = (new JSONObject(cachedConfig)).optJSONObject("taboolaConfig");
            } catch (JSONException e) {
                Log.e("ConfigManager", "parseJson | JSONException: " + e.getMessage());
            } catch (NullPointerException e) {
                Log.e("ConfigManager", "parseJson | NullPointerException: " + e.getMessage());
            } catch (Exception e) {
                Log.e("ConfigManager", "parseJson | error: " + e.getMessage());
            }

            // configJson can therefore remain null after this call, and lookups then return their
            // defaults.
            configJson = jsonObj;
        }
    }

    /**
     * Passes the message to each listener in queue order; a listener that throws stops the rest
     * from being called.
     */
    public void notifyError(String error) {
        for (ConfigListener listener : listeners) {
            listener.onConfigError(error);
        }
    }

    /**
     * Writes a string value under the given placement, creating configJson and the placement
     * object as needed; a null or empty placement name puts the value under "placementUnknown".
     * Errors are logged and the write is dropped.
     */
    public void setConfigValue(String placementName, String key, String value) {
        try {
            if (configJson == null) {
                configJson = new JSONObject();
            }

            JSONObject jsonObj = null;

            // The placement object is fetched or created, updated and put back, so its existing
            // keys are kept; the return keeps the value out of "placementUnknown".
            if (!TextUtils.isEmpty(placementName)) {
                jsonObj =
                        configJson.optJSONObject(placementName) != null ?
                                configJson.optJSONObject(placementName) :
                                new JSONObject();

                jsonObj.put(key, value);
                configJson.put(placementName, jsonObj);
                return;
            } else {
                jsonObj =
                        configJson.optJSONObject("placementUnknown") != null ?
                                configJson.optJSONObject("placementUnknown") :
                                new JSONObject();
            }
            jsonObj.put(key, value);
            configJson.put("placementUnknown", jsonObj);
        } catch (Exception e) {
            Log.e("ConfigManager", "set | Error: " + e.getMessage());
        }
    }

    public void setBooleanConfigValue(String placementName, String key, boolean value) {
        setConfigValue(placementName, key, String.valueOf(value));
    }
}
