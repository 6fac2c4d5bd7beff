/*
 * Keeps one owner object and uses it differently in each callback. It starts a startup hook taken
 * from a deferred source, clears stored impressions for campaigns in a fetched response, scores
 * codecs against a media format and cancels a pending action on failure. Each method casts owner
 * to the type it needs, so an instance only works in the role that matches the object it was built
 * with.
 */
package app.inappmessaging;

import androidx.media3.common.Format;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.protobuf.Internal;

import java.util.HashSet;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import campaignproto.CampaignsResponse;
import campaignproto.ImpressionList;
import codecs.CodecDescriptor;
import codecs.CodecSelector;
import deferred.DeferredValue;
import deferred.ValueSource;
import logs.InAppLog;
import messaging.SyncScheduler;
import pendingwork.PendingAction;
import rx.MaybeValue;
import rxchecks.ObjectChecks;
import rxfunc.ValueConsumer;
import rxobservers.EmptyObserver;
import rxoperators.FlatMapAction;
import startup.StartupHook;
import tasks.FailureListener;

public final class ImpressionClearer implements ValueConsumer, FailureListener, CodecSelector.Scorer, DeferredValue.Handler {
    public final Object owner;

    public ImpressionClearer(Object owner) {
        this.owner = owner;
    }

    @Override
    public void handle(ValueSource source) {
        ((StartupHook) source.get()).start();
    }

    @Override
    public void accept(Object obj) {
        CampaignsResponse response = (CampaignsResponse) obj;
        ImpressionStore impressionStore = ((InAppMessagingRepository) this.owner).impressionStore;
        impressionStore.getClass();
        // Gathers one value per message from c() of the vanilla payload when that case is set, and
        // of the experimental payload otherwise; the set drops duplicates.
        HashSet hashSet = new HashSet();
        for (CampaignProto$ThickContent content : (Internal.ProtobufList<CampaignProto$ThickContent>) response.messages()) {
            hashSet.add(content.getPayloadCase().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)
                    ? content.getVanillaPayload().c() : content.getExperimentalPayload().c());
        }
        InAppLog.debug("Potential impressions to clear: " + hashSet.toString());
        MaybeValue<ImpressionList> impressions = impressionStore.loadImpressions();
        ImpressionList empty = ImpressionStore.EMPTY_IMPRESSIONS;
        ObjectChecks.requireNonNull(empty, "item is null");
        // The stored impressions, or the empty list as the fallback source, are handed with the
        // gathered values to ImpressionRemover, and subscribing the EmptyObserver starts the work.
        new FlatMapAction(impressions.orElse(MaybeValue.of(empty)), new ImpressionRemover(impressionStore, hashSet)).subscribe(new EmptyObserver());
    }

    @Override
    public int score(Object obj) {
        CodecDescriptor codec = (CodecDescriptor) obj;
        codec.getClass();
        Format format = (Format) this.owner;
        String sampleMimeType = format.sampleMimeType;
        String mimeType = codec.mimeType;
        // Scores 1 only when the codec's MIME type equals the format's sample MIME type or its
        // alternative MIME type, and the codec supports the format with the false flag; otherwise
        // it scores 0.
        if ((mimeType.equals(sampleMimeType) || mimeType.equals(CodecSelector.alternativeMimeType(format)))
                && codec.supportsFormat(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onFailure(Exception exc) {
        ((PendingAction) this.owner).cancel();
    }

    /**
     * Only the executor is stored; the ticket is not kept.
     */
    public ImpressionClearer(ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, SyncScheduler.Ticket ticket) {
        this.owner = scheduledThreadPoolExecutor;
    }
}
