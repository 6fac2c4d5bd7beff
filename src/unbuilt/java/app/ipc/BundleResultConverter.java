/*
 * Converts a bundle into an already-completed task. The result is null when the bundle holds a
 * "google.messenger" key, and otherwise the bundle itself, including a null bundle.
 */
package app.ipc;

import tasks.ConvertedTask;
import tasks.Converter;
import tasks.Tasks;

import android.os.BaseBundle;
import android.os.Bundle;

public final class BundleResultConverter implements Converter {
    public static final BundleResultConverter INSTANCE = new BundleResultConverter();

    @Override
    public final ConvertedTask convert(Object obj) {
        BaseBundle bundle = (Bundle) obj;
        // Reads the shared static; the value is not used here.
        int code = IpcConstants.code;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }
}
