/*
 * Builds a JSON object of app signals on first use. The signals are the app's version code and
 * version name from its package info, the package name, the configured experiment ids that also
 * appear in the supplied list, and the `a` field of the given VersionInfoParcel. After that, every
 * stored value is replaced by its Base64 text. getSignals calls initialize only while the flag is
 * false, and initialize's own getAndSet lets only one caller fill the object. A JSONException is
 * reported through SdkGlobals, and whatever was already put stays in place.
 */
package app.signal.generator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.Ab_2;
import com.google.android.gms.internal.ads.ub_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import appinfo.PackageInfoLoader;
import config.GlobalAdConfig;
import sdk.SdkGlobals;

public final class AppSignalGenerator {
    /**
     * Filled only by initialize. Once the Base64 loop has finished, every value is a Base64 string
     * rather than the raw number, name or list.
     */
    public final JSONObject signals = new JSONObject();
    /**
     * Set to true at the start of initialize, not at the end. A fill that fails part way is
     * therefore never retried.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Context context;
    public final ApplicationInfo appInfo;
    public final ArrayList eventIds;
    public final VersionInfoParcel versionInfo;

    public AppSignalGenerator(Context context, ArrayList eventIds, VersionInfoParcel versionInfo) {
        this.context = context;
        // Read once, here. It may be null, in which case initialize skips both the package lookup
        // and the "pn" entry.
        this.appInfo = context.getApplicationInfo();
        this.eventIds = eventIds;
        this.versionInfo = versionInfo;
    }

    public final JSONObject getSignals() {
        if (!this.initialized.get()) {
            initialize();
        }
        return this.signals;
    }

    public final void initialize() {
        PackageInfo packageInfo;
        // getAndSet returns the old value, so only the first caller that finds false goes on;
        // every later call returns at once.
        if (this.initialized.getAndSet(true)) {
            return;
        }
        ApplicationInfo applicationInfo = this.appInfo;
        if (applicationInfo != null) {
            try {
                // An unknown package name is treated like a missing ApplicationInfo: "vc" and
                // "vnm" are left out, but "pn" is still put when the ApplicationInfo exists.
                packageInfo = PackageInfoLoader.from(this.context).getPackageInfo(0, applicationInfo.packageName);
            } catch (PackageManager.NameNotFoundException unused) {
                packageInfo = null;
            }
        } else {
            packageInfo = null;
        }
        try {
            if (packageInfo != null) {
                this.signals.put("vc", packageInfo.versionCode);
                this.signals.put("vnm", packageInfo.versionName);
            }
            if (applicationInfo != null) {
                this.signals.put("pn", applicationInfo.packageName);
            }
            ArrayList list = this.eventIds;
            ArrayList presentIds = new ArrayList();
            ub_2 experimentFlag = Ab_2.s9;
            // The flag value is a comma-separated id string. Splitting with limit -1 keeps
            // trailing empty entries, so "a,,b," yields "a", "", "b", "". An empty entry is kept
            // only if the list itself contains "".
            String configuredIds = (String) GlobalAdConfig.instance.flags.getValue(experimentFlag);
            // keep only the configured ids that are present in this generator's list
            for (String id : configuredIds.split(",", -1)) {
                if (list.contains(id)) {
                    presentIds.add(id);
                }
            }
            this.signals.put("eid", presentIds);
            this.signals.put("js", this.versionInfo.a);
            // The loop only replaces values of keys that are already present, so the key set does
            // not change while it is being iterated.
            Iterator<String> keys = this.signals.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = this.signals.get(key);
                if (value != null) {
                    // NO_WRAP keeps the text on one line with no newline. For example, a stored
                    // value 1 becomes "MQ==".
                    this.signals.put(key, Base64.encodeToString(value.toString().getBytes(), Base64.NO_WRAP));
                }
            }
        } catch (JSONException e) {
            // Any values not yet reached by the encoding loop stay in their raw form in signals.
            SdkGlobals.instance.appState.reportException("PawAppSignalGenerator.initialize", e);
        }
    }
}
