/*
 * Collection of unrelated static helpers for flags, type names, sizes, bundles and string
 * building, plus callback roles. These are a constructor supplier that reflectively offers a FLAC
 * extractor, a failure listener that logs, and an analytics event. The helpers share no state;
 * only resetAndResize changes its argument.
 */
package app.extractor;

import android.os.Bundle;

import app.analytics.AnalyticsListener;
import app.canvas.CanvasScope;
import app.data.DataItem;
import app.extractors.Extractor;
import app.extractors.ExtractorsFactory;
import app.listeners.ListenerSet;
import app.logging.Logger;
import app.tasks.FailureListener;
import app.text.Texts;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ExtractorFactory implements FailureListener, ListenerSet.Event,
        ExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /**
     * Maps type 2 to 1 and type 1 to 0; any other value throws a NullPointerException.
     */
    public static short mapToFlag(int type) {
        switch (type) {
            case 2: return (short) 1;
            case 1: return (short) 0;
            default: throw null;
        }
    }

    /**
     * The result is first plus second plus what H1 returns for value.
     */
    public static int computeSize(int value, int first, int second) {
        return com.google.crypto.tink.shaded.protobuf.k_2.H1(value) + first + second;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String concatenate(String prefix, DataItem item) {
        return new StringBuilder(prefix).append(item).toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void resetAndResize(CanvasScope.Params params, long size) {
        params.getTarget().reset();
        params.setSize(size);
    }

    /**
     * Accepts the same two types as mapToFlag: 1 gives EVENT and 2 gives META; any other value
     * throws a NullPointerException.
     */
    public static String typeName(int type) {
        if (type != 1) {
            if (type != 2) {
                throw null;
            }
            return "META";
        }
        return "EVENT";
    }

    // The FLAC extractor is only offered when its native library is available.
    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // If the decoder module is absent, ClassNotFoundException propagates to the caller instead
        // of a null return.
        Class<?> cls = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
        Method isAvailable = cls.getMethod("isAvailable");
        // isAvailable is static, so it is invoked with a null receiver.
        Object valueObj = isAvailable.invoke(null);
        // A null or non-Boolean result also counts as unavailable.
        if (Boolean.TRUE.equals(valueObj)) {
            // asSubclass throws ClassCastException if the loaded class is not an Extractor; the
            // supplied constructor takes one int.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    .asSubclass(Extractor.class)
                    .getConstructor(int.class);
        }
        // Null signals that the library class loaded but reported itself unavailable.
        return null;
    }

    @Override public void onFailure(Exception it) { Logger.INSTANCE.error(Texts.join("MinArticleViewCommand: Error getting data ", it)); }
    @Override public void invoke(Object obj) { ((AnalyticsListener)obj).getClass(); }
}
