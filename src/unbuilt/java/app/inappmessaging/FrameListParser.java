/*
 * Bundles unrelated stateless callbacks in one class: a colour helper, a Bundle factory for video
 * colour info, warning and error loggers, a JSON parser for an object with name, importance and
 * frames, a listener cast, and a codec scorer. The class has no fields, so each method works only
 * from its arguments.
 */
package app.inappmessaging;

import android.graphics.Color;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public final class FrameListParser implements rxfunctions.ValueConsumer, tasks.FailureListener, mediacommon.ListenerHub.Event, reportjson.ReportJsonParser.ObjectParser, codecs.CodecSelector.Scorer, media.BundleSerializable.Factory {
    /**
     * Stores an opaque colour built from the three components under key.
     */
    public static void putColor(int red, int green, int blue, HashMap hashMap, String key) {
        // The boxed colour replaces any value already stored under key.
        hashMap.put(key, Color.rgb(red, green, blue));
    }

    @Override
    public final media.BundleSerializable fromBundle(Bundle bundle) {
        // Integer keys default to -1 when absent and a missing HDR key gives a null array, so an
        // empty bundle yields colour info with all -1 values and no HDR data.
        int space = bundle.getInt(videoformat.VideoColorInfo.KEY_SPACE, -1);
        int range = bundle.getInt(videoformat.VideoColorInfo.KEY_RANGE, -1);
        int transfer = bundle.getInt(videoformat.VideoColorInfo.KEY_TRANSFER, -1);
        byte[] hdrInfo = bundle.getByteArray(videoformat.VideoColorInfo.KEY_HDR_INFO);
        return new videoformat.VideoColorInfo(space, hdrInfo, range, transfer);
    }

    @Override
    public final void accept(Object obj) {
        // obj must be a Throwable; any other type fails the cast.
        logging.Logging.warn("Impressions store read fail: " + ((Throwable) obj).getMessage());
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        // bit 0 marks that "importance" was read
        byte setFlags = 0;
        int importance = 0;
        List frames = null;
        // Keys may come in any order and unknown keys are skipped; a repeated key overwrites its
        // earlier value.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "frames":
                    frames = reportjson.ReportJsonParser.parseArray(jsonReader, new JsonElementParser(5));
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    continue;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "importance":
                    importance = jsonReader.nextInt();
                    setFlags |= 1;
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // importance is an int and cannot be null, so setFlags == 1 is the only proof it was read;
        // name and frames are checked for null instead.
        if (setFlags == 1 && name != null && frames != null) {
            return new com.google.firebase.crashlytics.internal.model.Q_2(name, importance, frames);
        }
        // Lists every missing property, e.g. an object with only name yields " importance frames"
        // after the prefix.
        StringBuilder sb = new StringBuilder();
        if (name == null) {
            sb.append(" name");
        }
        if ((setFlags & 1) == 0) {
            sb.append(" importance");
        }
        if (frames == null) {
            sb.append(" frames");
        }
        throw new IllegalStateException(CompositeHelper.prefixed(sb, "Missing required properties:"));
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public final void invoke(Object that) {
        ((playerstats.StatsListener) that).getClass();
    }

    @Override
    public final int score(Object obj) {
        String str = ((codecs.CodecDescriptor) obj).name;
        // Names with the first two prefixes score 1; the raw audio decoder named below scores -1
        // only below API 26, and every other codec scores 0.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        return (exoutil.Platform.sdkInt >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }
}
