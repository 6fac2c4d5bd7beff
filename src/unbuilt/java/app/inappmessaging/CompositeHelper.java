/*
 * Gathers unrelated single-method callbacks and static helpers in one class. These cover string
 * building, closing resources by type, reading a percent rating from a Bundle, logging a campaign
 * count, turning cursor rows into transport contexts, scoring codecs by name, building selection
 * bounds, parsing an AES-CMAC key serialization and creating a component through
 * FirebaseInstallationsRegistrar. The class has no fields, so each instance method's result
 * depends only on its argument.
 */
package app.inappmessaging;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Base64;

import androidx.compose.foundation.text.selection.CrossStatus;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import assertions.Assert;
import campaignproto.CampaignsResponse;
import cmac.CmacKey;
import cmac.CmacParameters;
import cmac.CmacVariants;
import cmacproto.CmacKeyProto;
import codecs.CodecDescriptor;
import codecs.CodecSelector;
import components.ComponentCreator;
import components.ComponentLookup;
import eventstore.EventStore;
import keyvalues.KeyHandle;
import logs.InAppLog;
import mediautil.Platform;
import priority.PriorityMapping;
import rxfunc.ValueConsumer;
import secretbytes.ByteHolder;
import secretbytes.SecretKeyBytes;
import selection.SelectableSpan;
import selection.SelectionAdjuster;
import selection.SelectionBounds;
import selection.SelectionLayoutState;
import session.MediaRating;
import session.PercentRating;
import session.RatingFields;
import textutil.Messages;
import transport.TransportContextBase;
import transport.TransportContextValue;

public final class CompositeHelper implements ValueConsumer, ComponentCreator, MediaRating.BundleReader, CodecSelector.Scorer,
        SelectionAdjuster, EventStore.Transform, com.google.crypto.tink.internal.c_2.a_2 {
    public static String prefixed(StringBuilder sb, String prefix) {
        // Puts prefix before the buffer's text without appending to sb; for example, buffer "ab"
        // with prefix "x" gives "xab".
        return new StringBuilder(prefix).append((Object) sb).toString();
    }

    /**
     * Mutates sb: it appends the map's text and then suffix, and returns the whole buffer.
     */
    public static String appendMap(StringBuilder sb, Map map, char suffix) {
        sb.append(map);
        sb.append(suffix);
        return sb.toString();
    }

    // Closes or releases the resource in the way its type requires
    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        // The first matching type decides how the resource is released; a type that matches none
        // of the checks gets an IllegalArgumentException.
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The shared common pool is never shut down; any other executor is shut down and then
            // awaited in one-day waits until it reports termination.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // Only the first interrupt triggers shutdownNow; waiting goes on after
                            // it, and the interrupt flag is restored once termination is seen.
                            if (!interrupted) {
                                interrupted = true;
                                executorService.shutdownNow();
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public MediaRating fromBundle(Bundle bundle) {
        int ratingType = bundle.getInt(RatingFields.TYPE_KEY, -1);
        // The bundle must carry rating type 1; a missing type reads as -1 and fails the check.
        Assert.checkArgument(ratingType == 1);
        float percent = bundle.getFloat(PercentRating.PERCENT_KEY, -1.0f);
        // A stored percent of -1.0, or none at all, gives a rating built without a value; any
        // other float goes to the valued constructor.
        return percent == -1.0f ? new PercentRating() : new PercentRating(percent);
    }

    @Override
    public void accept(Object obj) {
        CampaignsResponse response = (CampaignsResponse) obj;
        InAppLog.info("Successfully fetched " + response.messages().size() + " messages from backend");
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        // Reads columns 1 to 3 of every row as backend name, priority number and optional Base64
        // extras; column 0 is not read, and a null extras column leaves extras null rather than an
        // empty array.
        while (cursor.moveToNext()) {
            TransportContextValue.Builder builder = TransportContextBase.builder();
            builder.setBackendName(cursor.getString(1));
            builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
            String string = cursor.getString(3);
            builder.extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public int score(Object obj) {
        String name = ((CodecDescriptor) obj).name;
        // Names starting with OMX.google or c2.android score 1 and other codecs score 0, except
        // the named raw audio decoder, which scores -1 below API 26; for example, OMX.qcom.x
        // scores 0.
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (Platform.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public SelectionBounds adjust(SelectionLayoutState layout) {
        SelectableSpan span = layout.info;
        // Both anchors come from the span's start and end offsets; the last flag is true only when
        // the layout reports CROSSED.
        return new SelectionBounds(span.anchorAt(span.start), span.anchorAt(span.end), layout.crossStatus() == CrossStatus.CROSSED);
    }

    @Override
    public KeyHandle e(com.google.crypto.tink.internal.t_2 serialization) throws GeneralSecurityException {
        // Rejects any serialization whose a field is not the AesCmacKey type URL before any bytes
        // are parsed.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            CmacKeyProto keyProto = CmacKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            CmacParameters.Builder parametersBuilder = new CmacParameters.Builder();
            parametersBuilder.keySizeBytes = null;
            parametersBuilder.tagSizeBytes = null;
            parametersBuilder.variant = CmacParameters.Variant.DEFAULT;
            // The key size is taken from the length of the stored key value, so a 16-byte key
            // value sets a key size of 16.
            parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
            int tagSize = keyProto.getParams().getTagSize();
            // Tag sizes from 10 to 16 inclusive pass; for example, 9 or 17 throws.
            if (tagSize < 10 || 16 < tagSize) {
                throw new GeneralSecurityException(Messages.concat(tagSize, "Invalid tag size for AesCmacParameters: "));
            }
            parametersBuilder.tagSizeBytes = tagSize;
            parametersBuilder.variant = CmacVariants.fromPrefixType(serialization.e);
            CmacParameters parameters = parametersBuilder.build();
            CmacKey.Builder keyBuilder = new CmacKey.Builder();
            keyBuilder.keyBytes = null;
            keyBuilder.idRequirement = null;
            keyBuilder.parameters = parameters;
            byte[] bytes = keyProto.getKeyValue().t();
            keyBuilder.keyBytes = new SecretKeyBytes(ByteHolder.copyOf(bytes), 0);
            keyBuilder.idRequirement = serialization.f;
            return keyBuilder.build();
        } catch (com.google.crypto.tink.shaded.protobuf.x_2 | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public Object create(ComponentLookup componentContainer) {
        return FirebaseInstallationsRegistrar.a(componentContainer);
    }
}
